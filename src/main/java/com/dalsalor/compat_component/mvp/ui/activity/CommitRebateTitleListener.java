/*
 * Handles the title bar of the rebate submission screen. Back finishes the activity. The first
 * right button opens the rebate list when the user is logged in, and otherwise opens the login
 * screen. The second right button does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;

import com.jess.arms.utils.ArmsUtils;

public final class CommitRebateTitleListener implements TitleLayout.TitleListener {
    public final CommitRebateActivity activity;

    public CommitRebateTitleListener(CommitRebateActivity commitRebateActivity) {
        this.activity = commitRebateActivity;
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickBack() {
        this.activity.finish();
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight1() {
        CommitRebateActivity commitRebateActivity = this.activity;
        // The login state is checked at click time, so logging in elsewhere takes effect without
        // rebuilding the listener.
        if (AppParamsUtils.isLogin()) {
            Intent intent = new Intent(commitRebateActivity, RebateListActivity.class);
            ArmsUtils.startActivity(intent);
            return;
        }
        // Logged-out users get the login screen through the activity's own startActivity, not
        // through ArmsUtils.
        commitRebateActivity.startActivity(new Intent(commitRebateActivity, LoginActivity.class));
    }

    @Override // com.dalsalor.compat_component.app.view.TitleLayout.TitleListener
    public final void onClickRight2() {
    }
}
