/*
 * Handles the title bar of the payment password change screen: back finishes the activity and both
 * right buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PayPwdModifyTitleListener implements TitleLayout.TitleListener {
    public final PayPwdModifyActivity activity;

    public PayPwdModifyTitleListener(PayPwdModifyActivity payPwdModifyActivity) {
        this.activity = payPwdModifyActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        // Finishing here closes the screen without any confirmation, so unsaved password input is
        // discarded.
        this.activity.finish();
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
