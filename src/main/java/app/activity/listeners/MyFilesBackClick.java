/*
 * Makes a view click act like the back key by delegating to the activity's onBackPressed.
 */
package app.activity.listeners;

import android.view.View;

import com.garmenix.opus_mp3.activity.MyFilesAct;

public final class MyFilesBackClick implements View.OnClickListener {
    public final MyFilesAct activity;

    public MyFilesBackClick(MyFilesAct myFilesAct) {activity = myFilesAct;}
    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
