package app.files.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MpListAct;

import java.io.File;

/**
 * Handles a tap on a row of the MpListAdapter list. Outside selection mode it opens the file in an
 * external audio app. In selection mode it toggles the row in the shared selectedFiles list, keeps
 * the select-all checkbox in step and leaves selection mode once nothing is selected. In both
 * cases the title is refreshed at the end.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final MpListAdapter adapter;
    public final AudioFile audioFile;
    public final MpListAdapter.MpViewHolder holder;
    public final int position;

    public ItemClickListener(MpListAdapter adapter, AudioFile audioFile, MpListAdapter.MpViewHolder holder, int position) {
        this.adapter = adapter;
        this.audioFile = audioFile;
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(View view) {
        // Only 0 means normal mode. LongPressSelectListener sets 1, and any nonzero value takes
        // the selection branch.
        switch (MpListAdapter.selectionMode) {
            case 0: {
                String path = audioFile.path;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File file = new File(path);

                    // The content URI comes from the FileProvider whose authority is the package
                    // name plus .provider, and the read grant lets the receiving app open it. Any
                    // exception, including no app to handle the intent, ends in the toast.
                    intent.setDataAndType(FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file), "audio/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(adapter.context, "No music player found to open this file", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            default:
                // Flips the row's selected state.
                holder.row.setSelected(!holder.row.isSelected());
                holder.checkBox.setChecked(true);

                if (holder.row.isSelected()) {
                    MpListAdapter.selectedFiles.add(adapter.files.get(position));

                    // setChecked on selectAllCheckBox reaches SelectAllListener, which returns
                    // early because the box is not pressed, so these calls only change what is
                    // shown.
                    if (MpListAdapter.selectedFiles.size() == adapter.files.size()) {
                        MpListAct.selectAllCheckBox.setChecked(true);
                    } else {
                        MpListAct.selectAllCheckBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setChecked(false);
                    // remove takes out the first entry equal to this row's file.
                    MpListAdapter.selectedFiles.remove(adapter.files.get(position));
                    // Not every file is selected now, so a rebind follows selectedFiles alone.
                    MpListAdapter.selectAllState = 0;
                    if (MpListAdapter.selectedFiles.size() == adapter.files.size()) {
                        MpListAct.selectAllCheckBox.setChecked(true);
                    } else {
                        MpListAct.selectAllCheckBox.setChecked(false);
                    }

                    // Removing the last selection ends selection mode, and the full rebind hides
                    // every checkbox and brings the share buttons back.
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
        adapter.updateTitle();
    }
}
