/*
 * Fills the footer holder's three view fields from an inflated load-more row and empties them
 * again on unbind. The constructor must run on the UI thread with a view that contains all three
 * ids. Unbind is valid once per binding.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class PropTradeListAdapter$FootViewHolder_ViewBinding implements Unbinder {
    private PropTradeListAdapter.FootViewHolder target;

    @UiThread
    public PropTradeListAdapter$FootViewHolder_ViewBinding(PropTradeListAdapter.FootViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception that quotes the field description when the id is
        // absent or the view has another type.
        target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
        target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
        target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropTradeListAdapter.FootViewHolder target = this.target;
        // A second unbind finds the target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadNextPageProgress = null;
        target.loadNextPageText = null;
        target.loadNextPageLayout = null;
    }
}
