package app.files.ui;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.activity.MyFilesAct;

import java.util.ArrayList;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MyFilesAdapter adapter;
    public final MyFilesAdapter.MyFilesViewHolder holder;
    public final AudioFile audioFile;

    public SelectionCheckListener(MyFilesAdapter paramMyFilesAdapter, MyFilesAdapter.MyFilesViewHolder paramMyFilesViewHolder, AudioFile paramAudioFile) {
        adapter = paramMyFilesAdapter;
        holder = paramMyFilesViewHolder;
        audioFile = paramAudioFile;
    }

    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        MyFilesAdapter adapter = this.adapter;
        MyFilesAdapter.MyFilesViewHolder viewHolder = this.holder;
        AudioFile file = this.audioFile;
        // setChecked calls from binding also fire this listener. Only a press on the row or the
        // box may change selectedFiles.
        if (viewHolder.row.isPressed() || viewHolder.checkBox.isPressed()) {
            // selectedFiles is static, so the selection is shared by every MyFilesAdapter.
            ArrayList<AudioFile> localArrayList = MyFilesAdapter.selectedFiles;
            if (paramBoolean) {
                localArrayList.add(file);
            } else if (MyFilesAdapter.selectedFiles.contains(file)) {
                MyFilesAdapter.selectedFiles.remove(file);
            }
            adapter.notifyDataSetChanged();
        }
        // The title is refreshed on every change, pressed or not, but only outside pick mode,
        // where context must be a MyFilesAct.
        if (!adapter.pickMode) {
            MyFilesAct activity = ((MyFilesAct) adapter.context);
            String str;
            int count = activity.countSelected();
            TextView localTextView = activity.titleText;
            // Counts below 10 get a leading zero: 3 gives "SELECTED FILES (03)" and 12 gives
            // "SELECTED FILES (12)".
            if (count < 10) {
                StringBuilder localStringBuilder1 = new StringBuilder();
                localStringBuilder1.append("SELECTED FILES (0");
                localStringBuilder1.append(count);
                localStringBuilder1.append(")");
                str = localStringBuilder1.toString();
            } else {
                StringBuilder localStringBuilder2 = new StringBuilder();
                localStringBuilder2.append("SELECTED FILES (");
                localStringBuilder2.append(count);
                localStringBuilder2.append(")");
                str = localStringBuilder2.toString();
            }
            localTextView.setText(str);
        }
    }
}
