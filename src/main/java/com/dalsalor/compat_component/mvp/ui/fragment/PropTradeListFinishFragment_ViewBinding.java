/*
 * Binds the fragment's four view fields to views found in the inflated layout, and clears them
 * again on unbind. Each lookup is required, so a missing or mistyped view fails at bind time
 * rather than leaving a null field.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class PropTradeListFinishFragment_ViewBinding implements Unbinder {
    public PropTradeListFinishFragment target;

    public PropTradeListFinishFragment_ViewBinding(PropTradeListFinishFragment target, View source) {
        this.target = target;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PropTradeListFinishFragment target = this.target;
        if (target != null) {
            // Setting target to null first makes a second unbind reach the exception below, and
            // clearing the fields leaves the fragment holding no views.
            this.target = null;
            target.rvList = null;
            target.refreshLayout = null;
            target.ll_empty = null;
            target.rl_father = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
