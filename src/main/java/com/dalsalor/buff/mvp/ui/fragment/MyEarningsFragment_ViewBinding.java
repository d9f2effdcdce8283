/*
 * Connects each bound field of MyEarningsFragment to its view in the inflated layout and clears
 * those fields again on unbind. The constructor looks up each id in the source view, and unbind
 * sets the same fields to null.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class MyEarningsFragment_ViewBinding implements Unbinder {
  private MyEarningsFragment target;

  @UiThread
  public MyEarningsFragment_ViewBinding(MyEarningsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.mEarningsNumTv = Utils.findRequiredViewAsType(source, R.id.tv_earnings_num, "field 'mEarningsNumTv'", TextView.class);
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_earnings_today, "field 'mTodayTv'", TextView.class);
    target.mYesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_earnings_yesterday, "field 'mYesterdayTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
    // These two fields are plain View, so only presence is checked, not type.
    target.tixian = Utils.findRequiredView(source, R.id.tixian, "field 'tixian'");
    target.zhuanyue = Utils.findRequiredView(source, R.id.zhuanyue, "field 'zhuanyue'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningsFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is no longer in
    // use.
    target.mEarningsNumTv = null;
    target.mTodayTv = null;
    target.mYesterdayTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mEmptyLayout = null;
    target.tixian = null;
    target.zhuanyue = null;
  }
}
