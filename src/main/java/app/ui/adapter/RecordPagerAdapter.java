package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountSellRecordFragment;

/**
 * Supplies the two pages of a record pager: position 0 shows the buy record fragment and position
 * 1 the sell record fragment.
 */
public final class RecordPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public RecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        // Any other position would return null; getCount keeps the pager to positions 0 and 1.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AccountBuyRecourdFragment();
                break;
            case 1:
                fragment = new AccountSellRecordFragment();
                break;
        }
        return fragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast below throws if the page object is not a Fragment.
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
    }

    @Override
    public final int getCount() {
        return 2;
    }
}
