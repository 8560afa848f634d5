/*
 * Pager adapter with exactly one page, FileListFragment.getInstance(), returned for any position.
 * The Context argument is unused; only the FragmentManager reaches the superclass.
 */
package app.files.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    public FragmentTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return FileListFragment.getInstance();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
