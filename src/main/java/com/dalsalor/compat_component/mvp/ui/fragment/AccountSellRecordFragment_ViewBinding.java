/*
 * Butter Knife binding that writes rvList, refreshLayout and loadingView into
 * AccountSellRecordFragment from the inflated view, and nulls them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.compat_component.R;

public class AccountSellRecordFragment_ViewBinding implements Unbinder {
  public AccountSellRecordFragment target;

  public AccountSellRecordFragment_ViewBinding(AccountSellRecordFragment target, View source) {
    this.target = target;

    // Missing views or views of the wrong type throw here, and the message names the quoted field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public final void unbind() {
    AccountSellRecordFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.rvList = null;
    target.refreshLayout = null;
    target.loadingView = null;
  }
}
