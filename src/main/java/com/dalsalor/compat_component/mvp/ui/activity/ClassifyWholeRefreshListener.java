/*
 * Reloads the classify tag list through the activity's presenter each time the user pulls to
 * refresh the SwipeRefreshLayout.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ClassifyWholeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClassifyWholeActivity activity;

    public ClassifyWholeRefreshListener(ClassifyWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int i = ClassifyWholeActivity.DEFAULT_TAG_ID;
        activity.mPresenter.loadClassifyTags();
    }
}
