/*
 * Finds the one tag container of a SearchHistoryAdapter.ItemHolder in its item view and stores it,
 * then clears that field on unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;

public class SearchHistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ItemHolder target;

  @UiThread
  public SearchHistoryAdapter$ItemHolder_ViewBinding(SearchHistoryAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if ol_tag is missing or is not an OrderLayout.
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.ItemHolder target = this.target;
    // A second unbind fails here, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.olTag = null;
  }
}
