/*
 * Attaches four views of the inflated layout to fields of PropTradeListFinishFragment and releases
 * them in unbind. Each id is resolved under source and cast to its field's type. After unbind the
 * fields are null, which the fragment's checks on refreshLayout rely on. Calling unbind twice
 * throws.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class PropTradeListFinishFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is what makes a second unbind fail.
     */
    private PropTradeListFinishFragment target;

    @UiThread
    public PropTradeListFinishFragment_ViewBinding(PropTradeListFinishFragment target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field name labels the error raised for a missing id
        // or a view of another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropTradeListFinishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the binding counts as released from this point.
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.ll_empty = null;
        target.rl_father = null;
    }
}
