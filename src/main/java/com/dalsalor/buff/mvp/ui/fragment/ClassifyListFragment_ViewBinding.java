/*
 * Binds refreshLayout and rv_list by id from the inflated view, failing if either is missing or of
 * the wrong type. unbind nulls both fields again.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class ClassifyListFragment_ViewBinding implements Unbinder {
  private ClassifyListFragment target;

  @UiThread
  public ClassifyListFragment_ViewBinding(ClassifyListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so bindings can be released only once.
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
