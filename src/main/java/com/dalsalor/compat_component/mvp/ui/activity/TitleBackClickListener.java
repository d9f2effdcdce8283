package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the title_backImgV view to RoleMarketActivity.onViewClicked; that
 * view has no activity field, only the binding's reference.
 */
public final class TitleBackClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public TitleBackClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
