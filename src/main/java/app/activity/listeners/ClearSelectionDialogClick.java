/*
 * One shared, stateless dialog button handler: it empties the static MyFilesAdapter selection,
 * then makes the file list fragment's adapter redraw its rows.
 */
package app.activity.listeners;

import android.content.DialogInterface;

import app.files.ui.MyFilesAdapter;
import app.files.ui.FileListFragment;

/**
 * Clears the selection and refreshes the file list.
 */
public final class ClearSelectionDialogClick implements DialogInterface.OnClickListener {

    public static final ClearSelectionDialogClick INSTANCE = new ClearSelectionDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyFilesAdapter.selectedFiles.clear();
        // The redraw comes after the clear so every row shows as unselected.
        FileListFragment.getInstance().adapter.notifyDataSetChanged();
    }
}
