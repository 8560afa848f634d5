package app.files.ui;

import android.view.View;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MpListAct;

public final class LongPressSelectListener implements View.OnLongClickListener {

    public final MpListAdapter adapter;
    public final MpListAdapter.MpViewHolder holder;
    public final AudioFile audioFile;

    public LongPressSelectListener(MpListAdapter paramMpListAdapter, MpListAdapter.MpViewHolder paramMpViewHolder, AudioFile paramAudioFile) {
        adapter = paramMpListAdapter;
        holder = paramMpViewHolder;
        audioFile = paramAudioFile;
    }

    public final boolean onLongClick(View paramView) {
        MpListAdapter adapter = this.adapter;
        MpListAdapter.MpViewHolder viewHolder = this.holder;
        AudioFile file = this.audioFile;
        // This enters selection mode, marks this row, shows the delete and select-all controls and
        // adds the file to selectedFiles unless it is there already.
        MpListAdapter.selectionMode = 1;
        viewHolder.row.setSelected(true);
        viewHolder.checkBox.setChecked(true);
        MpListAct.deleteImage.setVisibility(View.VISIBLE);
        MpListAct.selectAllCheckBox.setVisibility(View.VISIBLE);
        if (!MpListAdapter.selectedFiles.contains(file)) {
            MpListAdapter.selectedFiles.add(file);
        }
        if (MpListAdapter.selectedFiles.size() == adapter.files.size()) {
            // The box is not pressed, so SelectAllListener ignores this change and keeps the
            // current selection.
            MpListAct.selectAllCheckBox.setChecked(true);
        }
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so the row's click listener does not also run.
        return true;
    }
}
