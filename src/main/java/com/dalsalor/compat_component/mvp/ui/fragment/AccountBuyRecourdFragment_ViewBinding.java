/*
 * Butter Knife binding that writes the list, refresh layout and loading view of
 * AccountBuyRecourdFragment from the inflated view, and sets them back to null on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.compat_component.R;

public class AccountBuyRecourdFragment_ViewBinding implements Unbinder {
  public AccountBuyRecourdFragment target;

  public AccountBuyRecourdFragment_ViewBinding(AccountBuyRecourdFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or has another type; the quoted field
    // name is used in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public final void unbind() {
    AccountBuyRecourdFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.loadingView = null;
  }
}
