/*
 * Receives the array and dialog that MainListBitrateDialogClick created. On OK it turns the shared
 * index into a bitrate string and starts the activity's inner ConvertTask with it.
 */
package app.activity.listeners;

import android.app.Dialog;
import android.view.View;

import com.garmenix.opus_mp3.activity.MainListAct;

/**
 * OK of the bitrate dialog: closes it and converts the chosen files at the selected bitrate.
 */
public final class RadioDialogOkClick implements View.OnClickListener {
    // The four options of custom_layout, lowest first.
    public static final String[] BITRATES = {"64k", "128k", "192k", "320k"};

    public final MainListAct activity;
    public final int[] selection;
    public final Dialog dialog;

    public RadioDialogOkClick(MainListAct mainListAct, int[] selection, Dialog dialog) {
        activity = mainListAct;
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The progress dialog is shown before the task starts, so it is already up when the
        // conversion begins.
        activity.progressDialog.show();
        // Index 2, for example, gives 192k; an index outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        String bitrate = BITRATES[selection[0]];
        activity.new ConvertTask(bitrate, bitrate).execute();
    }
}
