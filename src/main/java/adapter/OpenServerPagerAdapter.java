package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalsalor.compat_component.mvp.ui.fragment.GameOpenServerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the open-server list: one fragment a day, titled with that day. The screen fills
 * titles and fragments, then calls notifyDataSetChanged.
 */
public class OpenServerPagerAdapter extends FragmentStatePagerAdapter {

    public List<String> titles = new ArrayList<>();
    public List<GameOpenServerFragment> fragments = new ArrayList<>();

    public OpenServerPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
