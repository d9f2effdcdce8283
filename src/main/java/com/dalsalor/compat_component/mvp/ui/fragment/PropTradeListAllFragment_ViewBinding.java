/*
 * Binds four views of PropTradeListAllFragment's layout into that fragment's fields by looking
 * each one up by id under the given root view. findRequiredViewAsType throws rather than returning
 * null if a view is missing or of the wrong type, so after construction every bound field is set.
 * unbind later clears them.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class PropTradeListAllFragment_ViewBinding implements Unbinder {
  public PropTradeListAllFragment target;

  public PropTradeListAllFragment_ViewBinding(PropTradeListAllFragment target, View source) {
    this.target = target;

    target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    PropTradeListAllFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rl_father = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ll_empty = null;
  }
}
