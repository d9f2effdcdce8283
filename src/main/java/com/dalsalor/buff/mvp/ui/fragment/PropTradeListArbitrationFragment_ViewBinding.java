/*
 * Attaches four views of the inflated layout to fields of PropTradeListArbitrationFragment and
 * releases them in unbind. The constructor resolves each id under source and casts it to the
 * field's type. unbind nulls those fields, so the fragment's null checks on refreshLayout see the
 * views as gone. A second unbind throws.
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

public class PropTradeListArbitrationFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null marks the binding as already cleared.
     */
    private PropTradeListArbitrationFragment target;

    @UiThread
    public PropTradeListArbitrationFragment_ViewBinding(PropTradeListArbitrationFragment target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field name appears in the error raised when the id
        // is missing or the view has the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropTradeListArbitrationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this instance is marked unbound before its fields are released.
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.ll_empty = null;
        target.rl_father = null;
    }
}
