/*
 * Connects PropTradeListArbitrationFragment's @BindView fields to views found by id under the
 * given root view. Each lookup throws if its view is absent or not of the stated type. unbind
 * reverses this by setting those fields to null.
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

public class PropTradeListArbitrationFragment_ViewBinding implements Unbinder {
  public PropTradeListArbitrationFragment target;

  public PropTradeListArbitrationFragment_ViewBinding(PropTradeListArbitrationFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    PropTradeListArbitrationFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared before the fields, so after unbind the binder itself no longer refers to
    // the fragment.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.rl_father = null;
  }
}
