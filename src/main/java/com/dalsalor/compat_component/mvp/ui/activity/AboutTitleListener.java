/*
 * Handles the About screen's title bar: back delegates to the activity's back handling.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class AboutTitleListener implements TitleLayout.TitleListener {

    public final AboutActivity activity;

    public AboutTitleListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        activity.onBackPressed();
    }

    /**
     * The two right-hand title buttons do nothing on this screen.
     */
    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {

    }
}
