/*
 * Pager adapter over two parallel lists supplied by the caller: the fragments serve as pages and
 * the titles as tab labels. The page count comes from the titles list, so the fragments list needs
 * at least that many entries.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 给有tab的viewPager添加自定义Page(需要管理的Fragment)
 */
public final class TitledFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final List<Fragment> fragments;

    public final List<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles are looked up modulo their count; with 3 titles, position 4 gives title 1.
        return titles.get(position % titles.size());
    }
}
