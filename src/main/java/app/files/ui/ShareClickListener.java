package app.files.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import app.files.model.AudioFile;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {

    public final MpListAdapter adapter;
    public final AudioFile audioFile;

    public ShareClickListener(MpListAdapter adapter, AudioFile audioFile) {
        this.adapter = adapter;
        this.audioFile = audioFile;
    }

    public final void onClick(View view) {
        // Uses the adapter's lastClickTime, so any two share taps in this list less than 1000 ms
        // apart count as one.
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000L) {
            return;
        }
        adapter.lastClickTime = SystemClock.elapsedRealtime();
        String path = audioFile.path;
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(path);

        Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the app picker every time instead of going to a saved default.
        adapter.context.startActivity(Intent.createChooser(intent, "Share Document..."));
    }
}
