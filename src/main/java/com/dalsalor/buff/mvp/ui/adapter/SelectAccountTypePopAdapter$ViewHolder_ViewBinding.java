/*
 * Binds and clears the single tvName field of a SelectAccountTypePopAdapter.ViewHolder, looking up
 * R.id.tv_name in the row view at construction, so a missing view fails then rather than at first
 * use.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SelectAccountTypePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAccountTypePopAdapter.ViewHolder target;

  @UiThread
  public SelectAccountTypePopAdapter$ViewHolder_ViewBinding(SelectAccountTypePopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAccountTypePopAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
