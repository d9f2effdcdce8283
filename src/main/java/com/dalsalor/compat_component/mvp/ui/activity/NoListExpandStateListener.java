package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Acts as the title bar listener for AccountSellActivity: back finishes the activity, and the two
 * right-hand buttons do nothing.
 */
public final class NoListExpandStateListener implements TitleLayout.TitleListener {
    /**
     * Activity that onClickBack finishes.
     */
    public final AccountSellActivity activity;

    public NoListExpandStateListener(AccountSellActivity activity) {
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
