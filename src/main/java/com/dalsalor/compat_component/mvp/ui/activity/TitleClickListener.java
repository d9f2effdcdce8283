package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar of the phone check. Only the back button has an action.
 */
public final class TitleClickListener implements TitleLayout.TitleListener {
    public final PhoneVetifyActivity activity;

    public TitleClickListener(PhoneVetifyActivity activity) {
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
