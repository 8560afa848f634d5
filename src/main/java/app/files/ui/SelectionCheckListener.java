package app.files.ui;

import android.widget.CompoundButton;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MyFilesAct;


/**
 * Checkbox listener for MyFilesAdapter rows. When the user changes a box it updates the shared
 * selectedFiles list, and it then refreshes the selection count shown in the MyFilesAct title.
 */
public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MyFilesAdapter adapter;
    public final MyFilesAdapter.MyFilesViewHolder holder;
    public final AudioFile audioFile;

    public SelectionCheckListener(MyFilesAdapter adapter, MyFilesAdapter.MyFilesViewHolder holder, AudioFile audioFile) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioFile = audioFile;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a pressed row or a pressed checkbox counts as a user change. setChecked calls made
        // while binding arrive unpressed and leave selectedFiles alone.
        if (holder.row.isPressed() || holder.checkBox.isPressed()) {
            if (isChecked) {
                MyFilesAdapter.selectedFiles.add(audioFile);
            } else if (MyFilesAdapter.selectedFiles.contains(audioFile)) {
                MyFilesAdapter.selectedFiles.remove(audioFile);
            }
            // The rebind redraws every checkbox from selectedFiles. That fires these listeners
            // again, but unpressed.
            adapter.notifyDataSetChanged();
        }
        // The title is refreshed on every change, pressed or not, but only outside confirm mode,
        // where context must be a MyFilesAct.
        if (!adapter.confirmMode) {
            MyFilesAct activity = (MyFilesAct) adapter.context;
            String str;
            int count = activity.countSelected();
            // Counts below 10 are zero-padded: 7 gives SELECTED FILES (07), and 15 gives SELECTED
            // FILES (15).
            if (count < 10) {
                StringBuilder builder = new StringBuilder();
                builder.append("SELECTED FILES (0");
                builder.append(count);
                builder.append(")");
                str = builder.toString();
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("SELECTED FILES (");
                builder.append(count);
                builder.append(")");
                str = builder.toString();
            }
            activity.titleText.setText(str);
        }
    }
}
