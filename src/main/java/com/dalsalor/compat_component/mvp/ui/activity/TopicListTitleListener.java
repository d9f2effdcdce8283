package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar listener for TopicListActivity: back finishes the activity, and both right-hand
 * buttons are left without any action.
 */
public final class TopicListTitleListener implements TitleLayout.TitleListener {
    /**
     * Activity closed by onClickBack.
     */
    public final TopicListActivity activity;

    public TopicListTitleListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickBack() {
        activity.finish();
    }

    @Override
    public final void onClickRight1() {
        
    }

    @Override
    public final void onClickRight2() {
        
    }
}
