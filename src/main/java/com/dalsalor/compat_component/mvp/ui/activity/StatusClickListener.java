/*
 * Relays each debounced click on the status button of the sell-record detail screen to
 * SellRecordDetailActivity.onViewClicked, passing along the clicked view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StatusClickListener extends DebouncingOnClickListener {
    private final SellRecordDetailActivity activity;

    StatusClickListener(SellRecordDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
