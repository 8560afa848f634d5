/*
 * Stores the index of the checked radio button in slot 0 of the array its creator passed in, so
 * the creator can read the choice later. The MainListAct argument is ignored.
 */
package app.activity.listeners;

import android.widget.RadioGroup;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MainListAct;

public class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final int[] selectedIndex;

    public RadioSelectionListener(MainListAct mainListAct, int[] selection) {
        this.selectedIndex = selection;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps r1 to 0, r2 to 1, radia_id1 to 2 and radia_id2 to 3. Any other id leaves the slot
        // unchanged.
        switch (checkedId) {
            default:
                break;
            case R.id.radia_id2:
                selectedIndex[0] = 3;
                break;
            case R.id.radia_id1:
                selectedIndex[0] = 2;
                break;
            case R.id.r2:
                selectedIndex[0] = 1;
                break;
            case R.id.r1:
                selectedIndex[0] = 0;
        }
    }
}
