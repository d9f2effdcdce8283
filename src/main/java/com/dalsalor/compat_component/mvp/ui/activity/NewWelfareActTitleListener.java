/*
 * Handles the title bar of the new welfare activity screen: back finishes the activity, and both
 * right buttons are empty.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class NewWelfareActTitleListener implements TitleLayout.TitleListener {
    public final NewWelfareActActivity activity;

    public NewWelfareActTitleListener(NewWelfareActActivity newWelfareActActivity) {
        this.activity = newWelfareActActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        // Only the back action does anything. The right-button callbacks do nothing even if the
        // layout shows those buttons.
        this.activity.finish();
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
