/*
 * Relays each debounced click to SelectGameActivity.onViewClicked, which opens LoginActivity with
 * type 1, passing along the clicked view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OnViewClickedListener extends DebouncingOnClickListener {
    private final SelectGameActivity activity;

    OnViewClickedListener(SelectGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
