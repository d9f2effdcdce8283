package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar of the phone check: back closes it, the right-hand actions do nothing.
 */
public final class PayPwdPhoneVertifyTitleListener implements TitleLayout.TitleListener {
    public final PayPwdPhoneVertifyActivity activity;

    public PayPwdPhoneVertifyTitleListener(PayPwdPhoneVertifyActivity activity) {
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
