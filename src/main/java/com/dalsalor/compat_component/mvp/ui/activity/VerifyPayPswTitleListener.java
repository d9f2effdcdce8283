/*
 * Title bar listener for the verify payment password code screen: back finishes the activity, and
 * both right buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class VerifyPayPswTitleListener implements TitleLayout.TitleListener {
    public final VerifyPayPswCodeActivity activity;

    public VerifyPayPswTitleListener(VerifyPayPswCodeActivity verifyPayPswCodeActivity) {
        this.activity = verifyPayPswCodeActivity;
    }

    @Override
    public final void onClickBack() {
        this.activity.finish();
    }

    @Override
    public final void onClickRight1() {
    }

    @Override
    public final void onClickRight2() {
    }
}
