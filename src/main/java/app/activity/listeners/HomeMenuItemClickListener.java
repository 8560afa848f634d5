/*
 * Maps the clicked popup menu item id to an intent. The privacy item opens privacy_policy. Rate
 * opens this package's store page. Share sends a fixed text, and any other id shares the app
 * through a chooser. Rate and share start their own intent and return early. The other two fall
 * through to the shared start at the end.
 */
package app.activity.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.privacy_policy;

public final class HomeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeAct home;

    public HomeMenuItemClickListener(HomeAct homeAct){home=homeAct;}

    @Override
    public final boolean onMenuItemClick(MenuItem item){
        Intent intent;
        int id=item.getItemId();
        if(id==R.id.privacy){
            intent=new Intent(home,privacy_policy.class);
        }else if(id==R.id.rate){
            // Opens this package's store page through the market scheme; without a store, nothing.
            intent=new Intent(Intent.ACTION_VIEW,Uri.parse(new StringBuilder("market://details?id=").append(home.getPackageName()).toString()));
            // With nothing to handle the market scheme, this throws; the exception is swallowed,
            // so the click does nothing.
            try{home.startActivity(intent);}catch(ActivityNotFoundException e){}
            return true;
        }else if(id==R.id.share){
            intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,"Hey, check out this awesome app : https://play.google.com/store/apps/details?id=com.example.converter");
            intent.setType("text/plain");
            home.startActivity(intent);
            return true;
        }else{
            intent= new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,home.getApplicationContext().getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT,"Download "+home.getApplicationContext().getResources().getString(R.string.app_name)+" application from   - https://play.google.com/store/apps/details?id="+home.getPackageName());
            // Any id not matched above, including unknown ones, ends here; the chooser lets the
            // user pick the sending app.
            intent=Intent.createChooser(intent,"Share Application");
        }
        home.startActivity(intent);
        return true;
    }
}
