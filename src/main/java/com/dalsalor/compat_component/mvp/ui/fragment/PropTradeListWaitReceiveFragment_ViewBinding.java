/*
 * Binds the four views of PropTradeListWaitReceiveFragment from its inflated root and clears them
 * again on unbind. The constructor looks up each id with findRequiredViewAsType, which fails
 * naming the quoted field if the view is missing or of another type. unbind may run once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class PropTradeListWaitReceiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public PropTradeListWaitReceiveFragment target;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the fragment is no longer referenced from here.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
    target.rl_father = null;
  }
}
