/*
 * Opens the row's file in an external audio app through a FileProvider content URI with a read
 * grant, and shows a toast if any step throws.
 */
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

    public PlayClickListener(MyFilesAdapter adapter, AudioFile audioFile) {
        this.adapter = adapter;
        this.audioFile = audioFile;
    }

    public final void onClick(View view) {
        // Taps less than 1000 ms after the last accepted one on this adapter are dropped. For
        // example, with the last accepted tap at 5000, a tap at 5600 is ignored, and a tap at 6000
        // passes and becomes the new last.
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000L) {
            return;
        }
        adapter.lastClickTime = SystemClock.elapsedRealtime();
        String path = audioFile.path;
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            intent.setDataAndType(FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file), "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(adapter.context, "No music player found to open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
