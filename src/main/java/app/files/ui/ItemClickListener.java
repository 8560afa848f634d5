package app.files.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MpListAct;

import java.io.File;

public final class ItemClickListener implements View.OnClickListener {

    public final MpListAdapter adapter;
    public final AudioFile audioFile;
    public final MpListAdapter.MpViewHolder holder;
    public final int position;

    public ItemClickListener(MpListAdapter paramMpListAdapter, AudioFile paramAudioFile, MpListAdapter.MpViewHolder paramMpViewHolder, int paramInt) {
        adapter = paramMpListAdapter;
        audioFile = paramAudioFile;
        holder = paramMpViewHolder;
        position = paramInt;
    }

    public final void onClick(View paramView) {
        boolean bool = true;
        MpListAdapter adapter = this.adapter;
        AudioFile file = this.audioFile;
        MpListAdapter.MpViewHolder viewHolder = this.holder;
        int position = this.position;
        // Mode 0 opens the file in a player; any other value toggles this row's selection.
        switch (MpListAdapter.selectionMode) {
            case 0: {
                String path = file.path;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File localFile = new File(path);
                    String name = localFile.getName();
                    String str1 = name.substring(1 + name.lastIndexOf("."));

                    intent.setDataAndType(FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", localFile), "audio/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    adapter.context.startActivity(intent);
                } catch (Exception localException) {
                    // This is the same toast as in PlayClickListener, shown for any exception
                    // while opening.
                    Toast.makeText(adapter.context, "No music player found to open this file", 0).show();
                }

                break;
            }
            default:
                RelativeLayout relativeLayout = viewHolder.row;
                boolean bool2 = viewHolder.row.isSelected();
                // XOR with true flips the row's selected state.
                relativeLayout.setSelected(bool2 ^ bool);
                // The box is checked here and then unchecked below if the row was just deselected.
                viewHolder.checkBox.setChecked(bool);

                if (holder.row.isSelected()) {
                    // position was fixed at bind time, and the file is taken from adapter.files at
                    // that index, not from audioFile.
                    MpListAdapter.selectedFiles.add(adapter.files.get(position));
                    CheckBox checkBox = MpListAct.selectAllCheckBox;
                    int j = MpListAdapter.selectedFiles.size();

                    // The select-all box shows whether every file is selected. It is not pressed,
                    // so SelectAllListener ignores these changes.
                    if (j == adapter.files.size()) {
                        checkBox.setChecked(bool);
                    } else {
                        checkBox.setChecked(false);
                    }
                } else {
                    viewHolder.checkBox.setChecked(false);
                    MpListAdapter.selectedFiles.remove(adapter.files.get(position));
                    // Not every file is selected now, so a rebind follows selectedFiles alone.
                    MpListAdapter.selectAllState = 0;
                    if (MpListAdapter.selectedFiles.size() == adapter.files.size()) {
                        MpListAct.selectAllCheckBox.setChecked(bool);
                    } else {
                        MpListAct.selectAllCheckBox.setChecked(false);
                    }

                    // When the last file is deselected, selection mode ends and the delete and
                    // select-all controls are hidden.
                    if (MpListAdapter.selectedFiles.size() < 1) {
                        MpListAdapter.selectionMode = 0;
                        MpListAdapter.selectAllState = 0;
                        MpListAct.deleteImage.setVisibility(View.GONE);
                        MpListAct.selectAllCheckBox.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
        }
        // This runs in both modes, so the title count follows each toggle.
        adapter.updateTitle();
    }
}
