/*
 * Binds the four @BindView fields of PropTradeListWaitDeliveryFragment: the constructor finds each
 * view by id inside source, assigns it to the fragment and fails if the view is missing or has
 * another type. unbind clears its reference to the fragment first, so a second call throws
 * IllegalStateException. It then nulls the four fields, after which the fragment's null checks on
 * refreshLayout see the views as gone.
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
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class PropTradeListWaitDeliveryFragment_ViewBinding implements Unbinder {
  private PropTradeListWaitDeliveryFragment target;

  @UiThread
  public PropTradeListWaitDeliveryFragment_ViewBinding(PropTradeListWaitDeliveryFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropTradeListWaitDeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.rl_father = null;
  }
}
