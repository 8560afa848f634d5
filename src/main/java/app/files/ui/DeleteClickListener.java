/*
 * Asks the user to confirm removing the row at the position captured at bind time. Yes passes that
 * adapter and position to DeleteConfirmListener, and No, with a null listener, only closes the
 * dialog.
 */
package app.files.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {

    public final MyFilesAdapter adapter;
    public final int position;

    public DeleteClickListener(MyFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Are you sure you want to remove this file?");
        builder.setPositiveButton("Yes", new DeleteConfirmListener(adapter, position));
        builder.setNegativeButton("No", null);
        builder.create().show();
    }
}
