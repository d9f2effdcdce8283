/*
 * Links MyGameReserveFragment's five @BindView fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and stores the view in the matching
 * fragment field. unbind sets those fields to null, which is why the fragment checks refreshLayout
 * for null in its callbacks.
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

public class MyGameReserveFragment_ViewBinding implements Unbinder {
  private MyGameReserveFragment target;

  @UiThread
  public MyGameReserveFragment_ViewBinding(MyGameReserveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_login_out = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'll_login_out'", LinearLayout.class);
    target.ll_login_in = Utils.findRequiredViewAsType(source, R.id.ll_login_in, "field 'll_login_in'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameReserveFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_login_out = null;
    target.ll_login_in = null;
    target.ll_empty = null;
  }
}
