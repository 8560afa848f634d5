/*
 * Removes the confirmed entry from the adapter's list and redraws the list. Once the list is empty
 * it finishes the context, which must be an Activity for the cast to succeed.
 */
package app.files.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final MyFilesAdapter adapter;
    public final int position;

    public DeleteConfirmListener(MyFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {
        adapter.files.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.files.size() == 0) {
            ((Activity) adapter.context).finish();
        }
    }
}
