/*
 * Handles the title bar of the balance recharge screen. Back runs the activity's
 * onRechargeCompleted instead of finish, and both right buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class RechargeBalanceTitleListener implements TitleLayout.TitleListener {
    public final RechargeBalanceActivity activity;

    public RechargeBalanceTitleListener(RechargeBalanceActivity rechargeBalanceActivity) {
        this.activity = rechargeBalanceActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        // Going back hands control to onRechargeCompleted. Any closing or result reporting for
        // this screen is done there.
        this.activity.onRechargeCompleted();
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
