package app.activity.listeners;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmenix.opus_mp3.activity.MainListAct;

public class MainListScrollListener extends RecyclerView.OnScrollListener {

    public final MainListAct activity;

    public MainListScrollListener(MainListAct paramMainListAct) {
        this.activity = paramMainListAct;
    }

    /**
     * A positive paramInt2 slides convertText down; zero and negative values both slide it up.
     */
    public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
        TextView target = activity.convertText;
        if (paramInt2 > 0) {
            activity.slideDown(target);
            return;
        }
        activity.slideUp(target);
    }
}
