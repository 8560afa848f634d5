package app.files.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {

    public final MyFilesAdapter adapter;
    public final int position;

    public DeleteClickListener(MyFilesAdapter paramMyFilesAdapter, int paramInt) {
        adapter = paramMyFilesAdapter;
        position = paramInt;
    }

    public final void onClick(View paramView) {
        MyFilesAdapter adapter = this.adapter;
        int position = this.position;
        // Removal runs only through DeleteConfirmListener, which is paired with "Yes"; "No" is
        // paired with null and changes nothing.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(adapter.context);
        localBuilder.setMessage("Are you sure you want to remove this file?");
        DialogInterface.OnClickListener localOnClickListener = new DeleteConfirmListener(adapter, position);
        localBuilder.setPositiveButton("Yes", localOnClickListener);
        DialogInterface.OnClickListener localOnClickListener2 = null;
        localBuilder.setNegativeButton("No", localOnClickListener2);
        localBuilder.create().show();
    }
}
