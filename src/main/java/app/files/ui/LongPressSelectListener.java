package app.files.ui;

import android.view.View;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MpListAct;

/**
 * Long-press handler that switches MpListAdapter into selection mode starting from the pressed
 * row. The rebind at the end makes every row show its checkbox in place of its share button.
 */
public final class LongPressSelectListener implements View.OnLongClickListener {

    public final MpListAdapter adapter;
    public final MpListAdapter.MpViewHolder holder;
    public final AudioFile audioFile;

    public LongPressSelectListener(MpListAdapter adapter, MpListAdapter.MpViewHolder holder, AudioFile audioFile) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioFile = audioFile;
    }

    public final boolean onLongClick(View view) {
        // This enters selection mode, marks this row, shows the delete and select-all controls and
        // adds the file to selectedFiles unless it is there already.
        MpListAdapter.selectionMode = 1;
        holder.row.setSelected(true);
        holder.checkBox.setChecked(true);
        MpListAct.deleteImage.setVisibility(View.VISIBLE);
        MpListAct.selectAllCheckBox.setVisibility(View.VISIBLE);
        // The contains check keeps repeated long presses on the same row from adding its file
        // twice.
        if (!MpListAdapter.selectedFiles.contains(audioFile)) {
            MpListAdapter.selectedFiles.add(audioFile);
        }
        // With one file in the list, a single long press already selects everything. This code
        // only ever checks the box and never clears it.
        if (MpListAdapter.selectedFiles.size() == adapter.files.size()) {
            MpListAct.selectAllCheckBox.setChecked(true);
        }
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ItemClickListener click follows it.
        return true;
    }
}
