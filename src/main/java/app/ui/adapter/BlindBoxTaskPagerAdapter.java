/*
 * Feeds a two-page pager with two BlindBoxTaskListsFragment instances. Both are built once in the
 * constructor, and each is told its page through the "task_position" argument, 0 or 1. getItem
 * returns those same instances every time instead of creating new ones.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity;
import com.dalsalor.compat_component.mvp.ui.fragment.BlindBoxTaskListsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 盲盒-任务-列表
 *
 */

public final class BlindBoxTaskPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by page number; its length has to match the value returned by getCount.
     */
    public final BlindBoxTaskListsFragment[] fragments = new BlindBoxTaskListsFragment[2];

    public List<BlindBoxTaskEntity> dayTaskList = new ArrayList<>();
    public List<BlindBoxTaskEntity> limitTimeTaskList = new ArrayList<>();

    public BlindBoxTaskPagerAdapter(FragmentManager fm) {
        super(fm);
        BlindBoxTaskListsFragment fragment1 = new BlindBoxTaskListsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("task_position", 0);
        fragment1.setArguments(bundle1);
        fragments[0] = fragment1;

        BlindBoxTaskListsFragment fragment2 = new BlindBoxTaskListsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("task_position", 1);
        fragment2.setArguments(bundle2);
        fragments[1] = fragment2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, including a negative number or anything above 1, gets the
        // second fragment.
        if (position == 0) {
            return fragments[0];
        } else {
            return fragments[1];
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
