/*
 * Attached by RoleMarketActivity_ViewBinding to the tv_price_ozzozzz view, it forwards each
 * debounced click to RoleMarketActivity.onViewClicked, handing over the clicked view unchanged.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Price100To1000ClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public Price100To1000ClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
