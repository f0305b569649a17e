/*
 * Pager adapter whose pages are the fragments of a given list, in list order, one page per
 * element.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FeedbackPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FeedbackPagerAdapter(final FragmentManager fragmentManager, final List<Fragment> fragments) {
        super(fragmentManager);
        // The caller's list is stored itself, so later changes to it show up in getCount and
        // getItem.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    @androidx.annotation.NonNull
    public Fragment getItem(final int position) {
        // position must be in [0, size), or List.get throws IndexOutOfBoundsException.
        return this.fragments.get(position);
    }
}
