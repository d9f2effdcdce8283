/*
 * Looks up the earnings fragment's views by id in the given root view, stores them in its fields,
 * and clears them again on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class MyEarningsFragment_ViewBinding implements Unbinder {
  public MyEarningsFragment target;

  /**
   * Each lookup throws an exception that names the field if source lacks that id, so the layout
   * must hold all eight views. tixian and zhuanyue are stored as plain View, with no cast.
   */
  public MyEarningsFragment_ViewBinding(MyEarningsFragment target, View source) {
    this.target = target;

    target.mEarningsNumTv = Utils.findRequiredViewAsType(source, R.id.tv_earnings_num, "field 'mEarningsNumTv'", TextView.class);
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_earnings_today, "field 'mTodayTv'", TextView.class);
    target.mYesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_earnings_yesterday, "field 'mYesterdayTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
    target.tixian=Utils.findRequiredView(source, R.id.tixian, "field 'tixian'");
    target.zhuanyue=Utils.findRequiredView(source, R.id.zhuanyue, "field 'zhuanyue'");

  }

  @Override
  public final void unbind() {
    MyEarningsFragment target = this.target;
    // A second unbind throws. target is cleared before the fields so that this check holds, and
    // nulling the fields drops the fragment's hold on its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
