/*
 * Runs when deletion of the selected files is confirmed. It deletes each selected path on disk,
 * drops those files from the adapter list, reloads MpListAct's files and resets the shared
 * selection state, the controls and the title.
 */
package app.files.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garmenix.opus_mp3.activity.MpListAct;

import java.io.File;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {

    public final MpListAdapter adapter;
    public final Context context;

    public DeleteSelectedListener(MpListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int which) {
        int i = 0;
        while (i < MpListAdapter.selectedFiles.size()) {
            try {
                String path = MpListAdapter.selectedFiles.get(i).path;
                new File(path).delete();
            } catch (Exception e) {
                // Any exception stops the loop and returns at once, so files already deleted stay
                // deleted while the list and selection state stay untouched.
                return;
            }
            i += 1;
        }
        // removeAll needs the selection before it is cleared further down, so this order must
        // hold.
        adapter.files.removeAll(MpListAdapter.selectedFiles);
        ((MpListAct) context).loadFiles();
        MpListAct.deleteImage.setVisibility(View.GONE);
        MpListAct.selectAllCheckBox.setVisibility(View.GONE);
        MpListAdapter.selectionMode = 0;
        MpListAdapter.selectAllState = 0;
        MpListAdapter.selectedFiles.clear();
        adapter.updateTitle();
    }
}
