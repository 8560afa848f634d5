package app.activity.listeners;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmenix.opus_mp3.activity.MainListAct;

public class MainListScrollListener extends RecyclerView.OnScrollListener {

    public final MainListAct activity;

    public MainListScrollListener(MainListAct mainListAct) {
        this.activity = mainListAct;
    }

    /**
     * A positive dy slides convertText down; zero and negative values both slide it up.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        TextView target = activity.convertText;
        if (dy > 0) {
            activity.slideDown(target);
            return;
        }
        activity.slideUp(target);
    }
}
