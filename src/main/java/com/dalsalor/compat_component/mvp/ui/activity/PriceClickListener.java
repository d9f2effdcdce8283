/*
 * Forwards debounced clicks on the rl_price view, bound as mPriceFilterTagView, to
 * RoleMarketActivity.onViewClicked, which receives the clicked view to branch on.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PriceClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public PriceClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
