/*
 * Binds saved audio files to rows and holds, in static fields, the selection state its row
 * listeners share. Each bind derives the row's look from selectAllState, selectionMode and
 * selectedFiles. It then attaches fresh ItemClickListener, LongPressSelectListener and
 * ShareClickListener objects to the row and re-attaches SelectAllListener to the activity's
 * select-all box. updateTitle turns the selection count into the MpListAct title, so the context
 * must be an MpListAct.
 */
package app.files.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.model.AudioFile;

import app.util.text.Helpers;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MpListAct;

import java.util.ArrayList;

public class MpListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the selection outlives any one adapter instance and listeners read and write it
     * directly. SelectAllListener may replace the list object itself.
     */
    public static ArrayList<AudioFile> selectedFiles = new ArrayList<>();
    /**
     * A value of 1 shows checkboxes in place of share buttons on bind; 0 is the normal mode.
     */
    public static int selectionMode;
    /**
     * When 1, every row is drawn selected on bind.
     */
    public static int selectAllState;
    public ArrayList<AudioFile> files;
    public Context context;
    public String countText;
    /**
     * Time of the last accepted share tap, which ShareClickListener uses to ignore taps less than
     * a second apart.
     */
    public long lastClickTime = 0;

    public MpListAdapter(ArrayList<AudioFile> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MpViewHolder(LayoutInflater.from(context).inflate(R.layout.ops_mp3_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MpListAdapter.MpViewHolder itemHolder = (MpListAdapter.MpViewHolder) holder;
        final AudioFile item = files.get(position);

        if (selectAllState == 1) {
            itemHolder.row.setSelected(true);
        } else {
            itemHolder.row.setSelected(false);
        }

        if (selectionMode == 1) {
            itemHolder.checkBox.setVisibility(View.VISIBLE);
            itemHolder.shareButton.setVisibility(View.GONE);
        } else {
            itemHolder.checkBox.setVisibility(View.GONE);
            itemHolder.shareButton.setVisibility(View.VISIBLE);
        }

        // This runs after the selectAllState check, so a listed file is drawn selected even when
        // selectAllState is 0.
        if (selectedFiles.contains(files.get(position))) {
            itemHolder.row.setSelected(true);
        }

        updateTitle();

        // The checkbox mirrors the row's final selected state as fixed by the steps above.
        itemHolder.checkBox.setChecked(itemHolder.row.isSelected());
        itemHolder.name.setText(item.name);
        itemHolder.dateSize.setText(item.text);
        itemHolder.row.setOnClickListener(new ItemClickListener(this, item, itemHolder, position));
        itemHolder.row.setOnLongClickListener(new LongPressSelectListener(this, itemHolder, item));
        MpListAct.selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
        itemHolder.shareButton.setOnClickListener(new ShareClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void updateTitle() {
        // Counts below 10 get a leading zero. A count of 3 gives 03 and the title Selected files
        // (03), 12 stays 12, and 0 shows Saved MP3 instead.
        if (selectedFiles.size() < 10) {
            countText = Helpers.newBuilder("0").append(selectedFiles.size()).toString();
        } else {
            countText = String.valueOf(selectedFiles.size());
        }
        if (selectedFiles.size() < 1) {
            ((MpListAct) context).titleText.setText("Saved MP3");
        } else {
            ((MpListAct) context).titleText.setText(Helpers.newBuilder("Selected files (").append(countText).append(")").toString());
        }
    }

    public class MpViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout row;
        public TextView dateSize;
        public TextView name;
        public ImageView shareButton;
        public CheckBox checkBox;

        public MpViewHolder(View itemView) {
            super(itemView);
            dateSize = itemView.findViewById(R.id.txtDateSize);
            name = itemView.findViewById(R.id.txtName);
            shareButton = itemView.findViewById(R.id.imgShare);
            checkBox = itemView.findViewById(R.id.cbChecked);
            row = itemView.findViewById(R.id.layout);
        }
    }
}
