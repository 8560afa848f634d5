/*
 * Binds audio files to rows in one of two modes fixed at construction. In confirm mode each row
 * shows a delete button that removes the entry from the list after a dialog. Otherwise each row
 * shows a checkbox whose changes update the static selectedFiles list and the MyFilesAct title.
 * Rows in both modes carry a play button that opens the file in an external app.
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

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MyFilesAct;

import java.util.ArrayList;

public class MyFilesAdapter extends RecyclerView.Adapter {
    /**
     * Static, so selections persist across adapter instances. SelectionCheckListener adds and
     * removes entries, and each bind reads them.
     */
    public static ArrayList<AudioFile> selectedFiles = new ArrayList<>();
    public ArrayList<AudioFile> files;
    public Context context;
    public boolean confirmMode;
    /**
     * Time of the last accepted play tap, which PlayClickListener checks to drop taps less than a
     * second apart.
     */
    public long lastClickTime = 0;

    public MyFilesAdapter(ArrayList<AudioFile> files, Context context, boolean confirmMode) {
        this.files = files;
        this.context = context;
        this.confirmMode = confirmMode;
        // Outside confirm mode the context must be a MyFilesAct, or this cast throws.
        if (!confirmMode) {
            ((MyFilesAct) context).titleText.setText("Select File");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFilesViewHolder(LayoutInflater.from(context).inflate(R.layout.ops_opus_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFilesAdapter.MyFilesViewHolder itemHolder = (MyFilesAdapter.MyFilesViewHolder) holder;
        final AudioFile item = files.get(position);

        if (confirmMode) {
            itemHolder.deleteButton.setVisibility(View.VISIBLE);
            itemHolder.checkBox.setVisibility(View.GONE);
        } else {
            itemHolder.deleteButton.setVisibility(View.GONE);
            itemHolder.checkBox.setVisibility(View.VISIBLE);
        }

        // This runs before the new listener is set, so on a recycled holder it fires the listener
        // from the earlier bind. That listener leaves the selection alone because nothing is
        // pressed, but outside confirm mode it still refreshes the title.
        itemHolder.checkBox.setChecked(selectedFiles.contains(item));
        itemHolder.name.setText(item.name);
        itemHolder.dateSize.setText(item.text);
        itemHolder.row.setOnClickListener(new CheckBoxToggleListener(itemHolder));
        itemHolder.checkBox.setOnCheckedChangeListener(new SelectionCheckListener(this, itemHolder, item));
        // The position is captured now, so the dialog removes whatever sits at that index when Yes
        // is tapped.
        itemHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        itemHolder.playPauseButton.setOnClickListener(new PlayClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class MyFilesViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout row;
        public TextView dateSize;
        public TextView name;
        public CheckBox checkBox;
        public ImageView playPauseButton;
        public ImageView deleteButton;

        public MyFilesViewHolder(View itemView) {
            super(itemView);
            dateSize = itemView.findViewById(R.id.txtDateSize);
            name = itemView.findViewById(R.id.txtName);
            playPauseButton = itemView.findViewById(R.id.imgPlayPause);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            checkBox = itemView.findViewById(R.id.cbChecked);
            row = itemView.findViewById(R.id.layout);
        }
    }
}
