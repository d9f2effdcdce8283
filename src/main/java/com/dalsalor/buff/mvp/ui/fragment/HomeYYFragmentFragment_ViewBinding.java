/*
 * Butter Knife view binding that looks up four views in the fragment's root view by id and assigns
 * them to the fragment's fields. unbind later nulls those fields and drops the fragment reference,
 * and it may run only once per binding.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.LoadRecyclerView;

public class HomeYYFragmentFragment_ViewBinding implements Unbinder {
  private HomeYYFragmentFragment target;

  @UiThread
  public HomeYYFragmentFragment_ViewBinding(HomeYYFragmentFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted field
    // description is used in that error message.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.mLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mLoadRecyclerView'", LoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeYYFragmentFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.ll_empty = null;
    target.mLoadRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
