/*
 * Forwards debounced clicks on the view_price_s_cancel view to RoleMarketActivity.onViewClicked;
 * the listener holds the activity until the binding's unbind removes it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PriceSearchCancelClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public PriceSearchCancelClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
