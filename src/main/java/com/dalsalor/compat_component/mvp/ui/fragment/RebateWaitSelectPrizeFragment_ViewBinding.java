/*
 * Looks up the list, refresh layout and empty-state views of RebateWaitSelectPrizeFragment by id
 * in an inflated root, stores them in its fields, and nulls them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class RebateWaitSelectPrizeFragment_ViewBinding implements Unbinder {
  public RebateWaitSelectPrizeFragment target;

  public RebateWaitSelectPrizeFragment_ViewBinding(RebateWaitSelectPrizeFragment target,
      View source) {
    this.target = target;

    // The lookup fails with an exception that names the quoted field if the id is missing or the
    // view is not of the stated class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RebateWaitSelectPrizeFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}
