package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * The withdraw screen's title: back closes it and the right button opens the withdrawal records.
 */
public final class WithdrawTitleListener implements TitleLayout.TitleListener {
    public final WithdrawActivity activity;

    public WithdrawTitleListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        activity.finish();
    }

    @Override
    public void onClickRight1() {
        activity.startActivity(new Intent(activity, WithdrawRecordActivity.class));
    }

    @Override
    public void onClickRight2() {
    }
}
