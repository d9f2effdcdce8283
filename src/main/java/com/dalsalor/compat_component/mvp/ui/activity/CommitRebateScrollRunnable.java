/*
 * When run, scrolls CommitRebateActivity's scroll view all the way to the bottom with
 * fullScroll(FOCUS_DOWN).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.ScrollView;

public final class CommitRebateScrollRunnable implements Runnable {
    public final CommitRebateActivity activity;

    public CommitRebateScrollRunnable(CommitRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The field can be null when this runs, so the scroll is skipped instead of throwing.
        if (activity.scrollview == null) return;
        activity.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
