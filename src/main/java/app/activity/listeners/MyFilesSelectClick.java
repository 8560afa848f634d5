/*
 * Handles the file picker's select button. It calls countSelected, then reads the static
 * selectedFiles list. A non-empty selection moves on to MainListAct, through the interstitial when
 * one is ready; an empty one only shows a toast.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;

import java.util.ArrayList;

public final class MyFilesSelectClick implements View.OnClickListener {
    public final MyFilesAct activity;

    public MyFilesSelectClick(MyFilesAct myFilesAct) {activity = myFilesAct;}

    @Override
    public final void onClick(View v){
        activity.countSelected();
        // countSelected runs before this check, so the size seen is whatever it leaves in
        // selectedFiles.
        if(MyFilesAct.selectedFiles.size() > 0) {
            if (AppController.instance.showInterstitialIfReady()) {
                AppController.instance.interstitialAd.show(new MyFilesAdCloseAction(activity));
                return;
            } else {
                // Keep in step with MyFilesAdCloseAction.onAdClosed(), which starts MainListAct with the
                // same empty list and keys.
                ArrayList filePathList=new ArrayList();
                Intent intent=new Intent(activity,MainListAct.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("ARRAYLIST", filePathList);
                intent.putExtra("BUNDLE", bundle);
                activity.startActivity(intent);
                // Finishing the picker keeps back in MainListAct from returning here.
                activity.finish();
                return;
            }
        }
        // Only reached when the selection is empty, since both branches above return.
        Toast.makeText(activity.getApplicationContext(), "Select at least one opus file", Toast.LENGTH_LONG).show();
    }
}
