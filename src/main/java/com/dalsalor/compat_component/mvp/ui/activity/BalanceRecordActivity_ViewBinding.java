/*
 * Connects BalanceRecordActivity's view fields to views under a given root and wires the
 * tv_drawings click, then undoes all of this in unbind. The constructor writes the activity's
 * fields directly, so it must run before initData uses them. unbind clears those fields and the
 * listener, so the views are no longer referenced from here.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class BalanceRecordActivity_ViewBinding implements Unbinder {
  public BalanceRecordActivity target;

  public View drawingsView;

  public BalanceRecordActivity_ViewBinding(final BalanceRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so a layout without these views cannot be bound.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_drawings, "method 'onViewClicked'");
    drawingsView = view;
    view.setOnClickListener(new BalanceRecordActivity_ViewBinding$ViewClickListener(target));
  }

  @Override
  public void unbind() {
    BalanceRecordActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mBalanceTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mEmptyLayout = null;

    drawingsView.setOnClickListener(null);
    drawingsView = null;
  }
}
