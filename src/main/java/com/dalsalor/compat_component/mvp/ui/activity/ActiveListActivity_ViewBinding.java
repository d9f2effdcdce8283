/*
 * Binds ActiveListActivity's title, refresh and list fields to views found by id in the given
 * root. unbind sets them back to null, which showActiveList and showMessage check before touching
 * the views.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ActiveListActivity_ViewBinding implements Unbinder {
  public ActiveListActivity target;

  public ActiveListActivity_ViewBinding(ActiveListActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    ActiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above rather than running
    // again.
    this.target = null;

    target.titleLayout = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
