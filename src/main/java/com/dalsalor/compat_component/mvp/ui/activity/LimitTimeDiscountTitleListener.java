/*
 * Handles the title bar of the limited-time discount screen: back finishes the activity and both
 * right buttons do nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class LimitTimeDiscountTitleListener implements TitleLayout.TitleListener {
    public final LimitTimeDiscountActivity activity;

    public LimitTimeDiscountTitleListener(LimitTimeDiscountActivity limitTimeDiscountActivity) {
        this.activity = limitTimeDiscountActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        // finish() closes only this activity and does not affect others in the back stack.
        this.activity.finish();
    }

    /**
     * The title bar needs an implementation of this method, so it is left empty.
     */
    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
