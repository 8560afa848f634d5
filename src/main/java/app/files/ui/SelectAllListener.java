package app.files.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.garmenix.opus_mp3.activity.MpListAct;

import java.util.ArrayList;

/**
 * Reacts to the user toggling the select-all box. Checking it selects every file and draws all
 * rows selected; unchecking it clears the selection and leaves selection mode.
 */
public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final MpListAdapter adapter;

    public SelectAllListener(MpListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls to setChecked from the row listeners leave the box unpressed, so they return here
        // without touching the selection.
        if (!buttonView.isPressed()) {
            return;
        }
        if (isChecked) {
            // A new copy of the file list replaces the static field instead of the old list being
            // filled.
            MpListAdapter.selectedFiles = new ArrayList<>(adapter.files);
            MpListAdapter.selectAllState = 1;
            adapter.notifyDataSetChanged();
            return;
        }
        MpListAdapter.selectedFiles.clear();
        MpListAdapter.selectAllState = 0;
        MpListAdapter.selectionMode = 0;
        // The rebind calls updateTitle, so the title follows the new count without a direct call
        // here.
        adapter.notifyDataSetChanged();
        MpListAct.deleteImage.setVisibility(View.GONE);
        MpListAct.selectAllCheckBox.setVisibility(View.GONE);
    }
}
