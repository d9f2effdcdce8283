package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Back finishes the activity; both right-button callbacks do nothing.
 */
public final class PropTradeTitleListener implements TitleLayout.TitleListener {
    public final PropTradeListActivity activity;

    public PropTradeTitleListener(PropTradeListActivity propTradeListActivity) {
        this.activity = propTradeListActivity;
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
