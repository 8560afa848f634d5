package app.files.ui;

import android.content.Context;

import b.l.a.q;

public class FragmentTabsAdapter extends q {

    /**
     * context is not kept; only fm reaches the superclass.
     */
    public FragmentTabsAdapter(Context context, b.l.a.j fm) {
        super(fm);
    }
}
