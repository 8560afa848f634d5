package app.activity.listeners;

import android.content.DialogInterface;

import app.files.ui.MyFilesAdapter;
import app.files.ui.FileListFragment;
import app.files.model.AudioFile;
import com.garmenix.opus_mp3.activity.MyFilesAct;

import java.util.ArrayList;

/**
 * Clears the selection and refreshes the file list.
 */
public final class ClearSelectionDialogClick implements DialogInterface.OnClickListener {

    public static final ClearSelectionDialogClick INSTANCE = new ClearSelectionDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<AudioFile> selected = MyFilesAct.selectedFiles;
        MyFilesAdapter.selectedFiles.clear();
        // Refreshes after clearing so the list redraws without checked items.
        FileListFragment.getInstance().adapter.notifyDataSetChanged();
    }
}
