/*
 * Connects MyGameRechargeFragment's view fields to its layout and routes taps on rl_set and tv_set
 * to its onViewClicked. unbind clears the fields and listeners and can only run once.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class MyGameRechargeFragment_ViewBinding implements Unbinder {
  private MyGameRechargeFragment target;

  private View viewRlSet;

  private View viewTvSet;

  @UiThread
  public MyGameRechargeFragment_ViewBinding(final MyGameRechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another type, e.g. rl_set must be a
    // RelativeLayout and ll_set a LinearLayout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'mLoadingLayout'", LinearLayout.class);
    // rl_set is both a field and a click source; it is fetched once, cast, and kept in viewRlSet
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'onViewClicked'");
    target.rl_set = Utils.castView(view, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    viewRlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // tv_set is bound only for clicks and shares onViewClicked with rl_set.
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameRechargeFragment target = this.target;
    // Throws when called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.llParent = null;
    target.mLoadingLayout = null;
    target.rl_set = null;
    target.ll_set = null;
    target.ll_empty = null;

    // Removes both click listeners so the views no longer reference the fragment.
    viewRlSet.setOnClickListener(null);
    viewRlSet = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
  }
}
