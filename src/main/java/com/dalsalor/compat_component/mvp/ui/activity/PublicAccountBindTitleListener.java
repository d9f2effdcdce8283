package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar handler for the public account bind screen. Only the back button has an action.
 */
public final class PublicAccountBindTitleListener implements TitleLayout.TitleListener {
    public final PublicAccountBindActActivity activity;

    public PublicAccountBindTitleListener(PublicAccountBindActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {

    }

    @Override
    public void onClickBack() {
        activity.finish();
    }
}
