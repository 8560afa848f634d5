/*
 * Ad listener for the interstitial shown from the file picker's select button. On close it loads
 * the next ad. It then starts MainListAct with a Bundle under key BUNDLE, holding an empty list
 * under ARRAYLIST, and finishes the picker. MyFilesSelectClick sends the same keys when no ad is
 * shown.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;

import java.util.ArrayList;
import com.google.android.gms.ads.AdListener;

public class MyFilesAdCloseAction extends AdListener {

    public final MyFilesAct activity;
    public MyFilesAdCloseAction(MyFilesAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdClosed() {
        AppController.instance.loadInterstitial();
        ArrayList filePathList = new ArrayList();
        Intent intent = new Intent(activity.getApplicationContext(), MainListAct.class);
        Bundle b = new Bundle();
        b.putSerializable("ARRAYLIST", filePathList);
        intent.putExtra("BUNDLE", b);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {

    }
}
