/*
 * Title bar callbacks for the user info screen. Only the back action does anything, finishing
 * UserInfoActivity; both right-button callbacks are empty, so taps there are ignored.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

public final class UserInfoTitleListener implements TitleLayout.TitleListener {
    public final UserInfoActivity activity;

    public UserInfoTitleListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {

    }

    @Override
    public void onClickBack() {
        activity.finish();
    }
}
