package app.files.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MpListAct;

import java.io.File;
import java.util.ArrayList;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {

    public final MpListAdapter adapter;
    public final Context context;

    public DeleteSelectedListener(MpListAdapter paramMpListAdapter, Context paramContext) {
        adapter = paramMpListAdapter;
        context = paramContext;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        MpListAdapter adapter = this.adapter;
        Context ctx = this.context;
        int i = 0;
        // Files are deleted in selection order. If one throws, the method returns at once: earlier
        // files stay deleted, and the list, selection and title are left as they were.
        while (i < MpListAdapter.selectedFiles.size()) {
            try {
                ArrayList<AudioFile> selection = MpListAdapter.selectedFiles;
                String path = selection.get(i).path;
                new File(path).delete();
            } catch (Exception localException) {
                return;
            }
            i += 1;
        }
        // This needs the selection, so it must come before the clear below.
        adapter.files.removeAll(MpListAdapter.selectedFiles);
        ((MpListAct) ctx).loadFiles();
        MpListAct.deleteImage.setVisibility(View.GONE);
        MpListAct.selectAllCheckBox.setVisibility(View.GONE);
        int i1 = 0;
        MpListAdapter.selectionMode = i1;
        MpListAdapter.selectAllState = i1;
        // The selection is cleared before updateTitle, so the title falls back to "Saved MP3".
        MpListAdapter.selectedFiles.clear();
        adapter.updateTitle();
    }
}
