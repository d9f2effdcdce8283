/*
 * Keeps BlindBoxTaskDetailsActivity's tab strip and ViewPager in step and sends a task-view
 * analytics event the first time each tab is chosen. On selection it moves the pager with smooth
 * scrolling and restyles the tab through updateTabView; on unselection it restyles the tab back.
 * Reselection does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;

import com.dalsalor.compat_component.app.view.tablayout.TabLayout;

import org.json.JSONObject;

import app.util2.Analytics;
import tracking.TrackingHelper;

public final class TaskTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BlindBoxTaskDetailsActivity activity;

    public TaskTabSelectedListener(BlindBoxTaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        activity.tabLayout.getTabAt(position).select();
        activity.mViewpager.setCurrentItem(position, true);
        BlindBoxTaskDetailsActivity.updateTabView(tab, true);
        // dataSet holds positions already handled, so each tab reports at most once; repeat
        // selections stop here, after the pager has moved.
        if (activity.dataSet.contains(position)) {
            return;
        } else {
            activity.dataSet.add(position);
        }

        // Position 0 reports tasktype 1 and position 1 reports tasktype 2; other positions are
        // added to dataSet but send no event.
        if (position == 0) {
            Context baseContext = activity.getBaseContext();
            JSONObject object = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(baseContext, object);
                object.put("tasktype", 1);
                Analytics.trackEvent("bilndbox_task_views", "盲盒-任务浏览次数", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (position == 1) {
                Context baseContext = activity.getBaseContext();
                JSONObject object = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(baseContext, object);
                    object.put("tasktype", 2);
                    Analytics.trackEvent("bilndbox_task_views", "盲盒-任务浏览次数", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        BlindBoxTaskDetailsActivity.updateTabView(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
