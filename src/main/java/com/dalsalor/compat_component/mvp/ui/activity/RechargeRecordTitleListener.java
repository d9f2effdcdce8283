/*
 * Handles the title bar of the recharge record screen: back finishes the activity and both right
 * buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class RechargeRecordTitleListener implements TitleLayout.TitleListener {
    public final RechargeRecordActivity activity;

    public RechargeRecordTitleListener(RechargeRecordActivity rechargeRecordActivity) {
        this.activity = rechargeRecordActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        // Only the back action has an effect, and it closes just this screen.
        this.activity.finish();
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
