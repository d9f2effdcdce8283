/*
 * Title bar callbacks for the balance screen: back goes through the activity's onBackPressed, and
 * both right-side buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class ToBalanceTitleListener implements TitleLayout.TitleListener {


    public final ToBalanceActivity activity;

    public ToBalanceTitleListener(ToBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        activity.onBackPressed();
    }

    /**
     * Required by TitleListener; both right buttons do nothing.
     */
    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {

    }
}
