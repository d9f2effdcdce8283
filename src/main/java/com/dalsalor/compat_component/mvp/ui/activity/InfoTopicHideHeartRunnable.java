/*
 * Hides the "+1" heart TextView and ImageView when run. If either view is null, nothing is
 * changed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class InfoTopicHideHeartRunnable implements Runnable {

    public final InfoTopicActivity activity;

    public InfoTopicHideHeartRunnable(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tv_heart_add_one != null && activity.iv_heart_add_one != null) {
            activity.tv_heart_add_one.setVisibility(View.GONE);
            // Only the TextView's visibility change is reported to the GrowingIO agent; the
            // ImageView's is not.
            VdsAgent.onSetViewVisibility(activity.tv_heart_add_one, View.GONE);
            activity.iv_heart_add_one.setVisibility(View.GONE);
        }
    }
}
