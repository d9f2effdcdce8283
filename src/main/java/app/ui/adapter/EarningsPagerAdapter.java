/*
 * Supplies the pages of an earnings pager: position 0 is an earnings fragment and position 1 a
 * user fragment. The flag given at construction decides whether the second page exists.
 * FragmentPagerAdapter calls getItem when it has no fragment yet for a slot, so each call builds a
 * new instance.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalsalor.compat_component.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.MyUserFragment;

public final class EarningsPagerAdapter extends FragmentPagerAdapter {


    /**
     * Read by getCount. With false the pager has a single page, so position 1 is never requested.
     */
    public boolean showUserTab = false;


    public EarningsPagerAdapter(FragmentManager fm, boolean showUserTab) {
        super(fm);
        this.showUserTab = showUserTab;
    }


    @Override
    public final Fragment getItem(int position) {

        Fragment fragment = null;
        switch (position) {

            case 0:
                fragment = new MyEarningsFragment();

                break;

            case 1:
                fragment = new MyUserFragment();

                break;


        }

        // Any position other than 0 or 1 returns null.
        return fragment;
    }

    @Override
    public final int getCount() {
        return showUserTab ? 2 : 1;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
    }

}
