/*
 * Fills the wait-give fragment's list, refresh and empty-view fields from the inflated layout, and
 * clears them on unbind. Each lookup by id fails if the view is missing or has the wrong type.
 * After unbind the fragment's fields are null, which its refreshLayout checks guard against.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RebateWaitGiveListFragment_ViewBinding implements Unbinder {
  private RebateWaitGiveListFragment target;

  @UiThread
  public RebateWaitGiveListFragment_ViewBinding(RebateWaitGiveListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateWaitGiveListFragment target = this.target;
    // Unbinding twice throws, because the target reference is already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}
