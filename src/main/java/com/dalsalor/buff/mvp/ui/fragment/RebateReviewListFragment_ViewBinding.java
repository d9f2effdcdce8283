/*
 * Fills the review fragment's three view fields from its inflated layout and clears them again.
 * The constructor looks up each view by id in source and fails if a view is missing or has the
 * wrong type. unbind nulls the same fields, which is why the fragment checks refreshLayout for
 * null before stopping the spinner.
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

public class RebateReviewListFragment_ViewBinding implements Unbinder {
  private RebateReviewListFragment target;

  @UiThread
  public RebateReviewListFragment_ViewBinding(RebateReviewListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateReviewListFragment target = this.target;
    // A second unbind throws, because the first call already dropped the reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}
