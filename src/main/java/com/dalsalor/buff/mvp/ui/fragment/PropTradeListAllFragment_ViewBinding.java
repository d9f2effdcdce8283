/*
 * Attaches four views from an inflated layout to fields of PropTradeListAllFragment and detaches
 * them again. The constructor looks up each id under source and casts it to the field's type.
 * unbind nulls those fields so the fragment no longer holds the views, and it may run only once
 * per instance.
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

public class PropTradeListAllFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private PropTradeListAllFragment target;

    @UiThread
    public PropTradeListAllFragment_ViewBinding(PropTradeListAllFragment target, View source) {
        this.target = target;

        // Each lookup is required. The quoted string names the field in the error raised when the
        // id is absent or the view has another type.
        target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropTradeListAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this instance counts as unbound from here on.
        this.target = null;

        target.rl_father = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.ll_empty = null;
    }
}
