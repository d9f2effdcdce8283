/*
 * Attaches the three views a RebateHasGiveListFragment reads by looking them up by id in the given
 * layout and assigning them to its fields; unbind later sets them back to null. target acts as the
 * guard: unbind clears it first, so a second unbind throws IllegalStateException.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class RebateHasGiveListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between the constructor and the single allowed unbind call.
     */
    public RebateHasGiveListFragment target;

    public RebateHasGiveListFragment_ViewBinding(RebateHasGiveListFragment target, View source) {
        this.target = target;
        target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_list,
                "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        RebateHasGiveListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.ll_empty = null;
    }
}
