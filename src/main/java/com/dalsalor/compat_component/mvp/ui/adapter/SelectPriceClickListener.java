/*
 * Handles a tap on a price option: it records the tapped index as the adapter's selection and
 * reports it to the adapter's listener.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class SelectPriceClickListener implements View.OnClickListener {

    public final SelectPricePopAdapter adapter;

    public final int index;

    public SelectPriceClickListener(SelectPricePopAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The selection is stored before the listener runs; tapping row 2 sets selectedPosition to
        // 2, then calls onItemAction(2, v).
        adapter.selectedPosition = index;
        adapter.listener.onItemAction(adapter.selectedPosition, v);
    }
}
