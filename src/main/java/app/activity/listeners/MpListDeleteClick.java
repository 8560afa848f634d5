/*
 * Asks for confirmation before deleting the files selected in the MP list. Yes hands the adapter
 * and activity to DeleteSelectedListener; No only closes the dialog.
 */
package app.activity.listeners;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;

import app.files.ui.DeleteSelectedListener;
import app.files.ui.MpListAdapter;
import com.garmenix.opus_mp3.activity.MpListAct;

public final class MpListDeleteClick implements View.OnClickListener {
    public final MpListAct activity;

    public MpListDeleteClick(MpListAct mpListAct) {activity = mpListAct;}

    @Override
    public final void onClick(View v){
        // A click within 1000 ms of the last accepted one is ignored. The time is stamped before
        // the dialog is built, so a double tap opens only one dialog.
        if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000L) {
            activity.timestamp = SystemClock.elapsedRealtime();

            MpListAdapter adapter = activity.fileAdapter;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setPositiveButton("Yes", new DeleteSelectedListener(adapter, activity))
                    .setNegativeButton("No", null);

            // set the correct text in the alert
            String msg = (MpListAdapter.selectedFiles.size() < 2) ? "Are you sure you want to delete this file?" : "Are you sure you want to delete this files?";
            builder.setMessage(msg);
            builder.show();
        }
    }

}
