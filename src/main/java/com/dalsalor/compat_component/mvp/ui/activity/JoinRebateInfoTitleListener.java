/*
 * Title-bar listener for the join-rebate info screen. Back finishes the activity; both right-hand
 * buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class JoinRebateInfoTitleListener implements TitleLayout.TitleListener {
    public final JoinRebateInfoActivity activity;
    public JoinRebateInfoTitleListener(JoinRebateInfoActivity activity) { this.activity = activity; }

    @Override public final void onClickRight1() {}
    @Override public final void onClickRight2() {}
    @Override public final void onClickBack() { activity.finish(); }
}
