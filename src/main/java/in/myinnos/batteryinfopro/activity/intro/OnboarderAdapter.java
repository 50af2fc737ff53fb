/*
 * Gives the pager one fragment per page, built on demand from the page at that position, with the
 * count taken from the list size.
 */
package in.myinnos.batteryinfopro.activity.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnboarderAdapter extends FragmentStatePagerAdapter {
    List<OnboarderPage> pages = new ArrayList<>();

    public OnboarderAdapter(final List<OnboarderPage> pages, FragmentManager fragmentManager) {
        super(fragmentManager);
        // Keeps the caller's list itself, replacing the initial empty one.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return OnboarderFragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
