/*
 * Binds the RebateAppendListFragmentFragment's refresh layout, list and empty view from a layout
 * by id, writing each into the fragment's fields. The binding keeps target only until unbind,
 * which nulls it before the fields so any repeat call throws.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class RebateAppendListFragmentFragment_ViewBinding implements Unbinder {
    public RebateAppendListFragmentFragment target;

    public RebateAppendListFragmentFragment_ViewBinding(RebateAppendListFragmentFragment target, View source) {
        this.target = target;
        // Each lookup must find its view and cast it to the given class; the quoted text names the
        // field in the error when the view is absent.
        target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_list,
                "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        RebateAppendListFragmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.ll_empty = null;
    }
}
