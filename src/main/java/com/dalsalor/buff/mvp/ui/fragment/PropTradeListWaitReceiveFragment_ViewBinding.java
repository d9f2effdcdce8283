/*
 * Binds the four views of PropTradeListWaitReceiveFragment's layout into its fields, and clears
 * them again on unbind. The constructor looks each view up by id under the source view and casts
 * it to the field's type. ButterKnife's findRequiredViewAsType throws if a view is missing or has
 * another type. unbind drops the target before nulling the fields, so it works once and a second
 * call throws.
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

public class PropTradeListWaitReceiveFragment_ViewBinding implements Unbinder {
  private PropTradeListWaitReceiveFragment target;

  @UiThread
  public PropTradeListWaitReceiveFragment_ViewBinding(PropTradeListWaitReceiveFragment target,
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
    PropTradeListWaitReceiveFragment target = this.target;
    // A null target marks bindings that an earlier unbind already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.rl_father = null;
  }
}
