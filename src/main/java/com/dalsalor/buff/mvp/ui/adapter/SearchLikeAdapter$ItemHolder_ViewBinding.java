/*
 * Finds the name text view of a SearchLikeAdapter.ItemHolder in its item view and stores it, then
 * clears that field on unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SearchLikeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchLikeAdapter.ItemHolder target;

  @UiThread
  public SearchLikeAdapter$ItemHolder_ViewBinding(SearchLikeAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_name is missing or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLikeAdapter.ItemHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
