package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class CouponTitleListener implements TitleLayout.TitleListener {
    public final NewCouponActActivity activity;
    public CouponTitleListener(NewCouponActActivity activity) { this.activity = activity; }

    @Override public final void onClickRight1() {}
    @Override public final void onClickRight2() {}
    /**
     * The coupon screen has no right-hand buttons. Back closes the screen.
     */
    @Override public final void onClickBack() { activity.finish(); }
}
