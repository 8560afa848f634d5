package app.files.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.files.model.AudioFile;

import java.io.File;

public final class PlayClickListener implements View.OnClickListener {

    public final MyFilesAdapter adapter;
    public final AudioFile audioFile;

    public PlayClickListener(MyFilesAdapter paramMyFilesAdapter, AudioFile paramAudioFile) {
        adapter = paramMyFilesAdapter;
        audioFile = paramAudioFile;
    }

    public final void onClick(View paramView) {
        MyFilesAdapter adapter = this.adapter;
        AudioFile file = this.audioFile;
        // Taps within 1000 ms of the previous one are ignored. The time is kept on the adapter, so
        // the window spans every row; a tap at 5000 followed by one at 5800 ignores the second.
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000L) {
            return;
        }
        // The time is stamped before the open attempt, so a failed open still starts the 1 s
        // window.
        adapter.lastClickTime = SystemClock.elapsedRealtime();
        String path = file.path;
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            File localFile = new File(path);
            String str1 = localFile.getName();
            str1.substring(1 + str1.lastIndexOf("."));
            intent.setDataAndType(FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", localFile), "audio/*");
            // Without this grant the receiving app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);

        } catch (Exception localException) {
            // Any exception in the try, from building the URI to starting the activity, shows this
            // same toast.
            Toast.makeText(adapter.context, "No music player found to open this file", 0).show();
        }
    }
}
