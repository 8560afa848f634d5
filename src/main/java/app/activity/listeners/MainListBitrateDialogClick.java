/*
 * Opens a bitrate dialog built from custom_layout each time its view is clicked. The dialog has no
 * title and cannot be cancelled. A one-slot selection array is created per opening and handed both
 * to RadioSelectionListener, for radio changes, and to RadioDialogOkClick, which maps it to a
 * bitrate when OK is pressed. Both must receive the same array object, or the OK handler would
 * read a stale index.
 */
package app.activity.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MainListAct;

public final class MainListBitrateDialogClick implements View.OnClickListener {
    public final MainListAct activity;

    public MainListBitrateDialogClick(MainListAct mainListAct){activity=mainListAct;}

    @Override
    public final void onClick(View view){
        // A fresh dialog is built on every click, so nothing carries over between openings and the
        // selection restarts at index 0 each time.
        Dialog dialog=new Dialog(activity);
        // Must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are both ignored, so the OK view's handler is what
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(null);
        // The click's view parameter is reused to hold the inflated dialog content; the clicked
        // view is not needed after this point.
        view=activity.getLayoutInflater().inflate(R.layout.custom_layout,null);
        TextView textView1=view.findViewById(R.id.ok);
        RadioGroup radioGroup=view.findViewById(R.id.g1);
        RadioButton radioButton1=view.findViewById(R.id.r1);
        RadioButton radioButton2=view.findViewById(R.id.r2);
        RadioButton radioButton3=view.findViewById(R.id.radia_id1);
        RadioButton radioButton4=view.findViewById(R.id.radia_id2);
        // A one-element array lets both listeners below share and change the same selection.
        int[] selection={0};
        // The first option starts checked to match the initial selection 0.
        radioButton1.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(activity,selection));
        textView1.setOnClickListener(new RadioDialogOkClick(activity,selection,dialog));
        dialog.setContentView(view);
        dialog.show();
    }
}
