/*
 * Title bar callbacks for the prop trade confirm screen: back finishes the activity, and both
 * right-side buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class PropTradeConfirmTitleListener implements TitleLayout.TitleListener {

    public final PropTradeConfirmActivity activity;

    public PropTradeConfirmTitleListener(PropTradeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        activity.finish();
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
