package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar of the account detail: back closes the screen; the share button has no action here.
 */
public final class BuyAccountTitleListener implements TitleLayout.TitleListener {
    public final BuyAccountActivity activity;

    public BuyAccountTitleListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        activity.finish();
    }

    @Override
    public void onClickRight1() {
    }

    @Override
    public void onClickRight2() {
    }
}
