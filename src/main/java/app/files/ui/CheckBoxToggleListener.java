package app.files.ui;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxToggleListener implements View.OnClickListener {

    public final MyFilesAdapter.MyFilesViewHolder holder;

    public CheckBoxToggleListener(MyFilesAdapter.MyFilesViewHolder paramMyFilesViewHolder) {
        holder = paramMyFilesViewHolder;
    }

    public final void onClick(View paramView) {
        MyFilesAdapter.MyFilesViewHolder holder = this.holder;
        CheckBox checkBox = holder.checkBox;
        boolean isChecked = holder.checkBox.isChecked();
        // Flipping the box fires its own change listener, so a row tap goes through the same
        // selection logic as a tap on the box.
        checkBox.setChecked(!isChecked);
    }
}
