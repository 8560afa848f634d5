/*
 * Row click handler that inverts the holder's checkbox, which fires whatever checked-change
 * listener the checkbox carries.
 */
package app.files.ui;

import android.view.View;

public final class CheckBoxToggleListener implements View.OnClickListener {

    public final MyFilesAdapter.MyFilesViewHolder holder;

    public CheckBoxToggleListener(MyFilesAdapter.MyFilesViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
