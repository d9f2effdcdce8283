/*
 * Wires a SelectAccountPopAdapter.ViewHolder's two TextView fields to views found by id in the row
 * view, and clears them again on unbind. The constructor does every lookup at once, so a missing
 * tv_account or tv_name view fails as soon as the holder is built.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SelectAccountPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAccountPopAdapter.ViewHolder target;

  @UiThread
  public SelectAccountPopAdapter$ViewHolder_ViewBinding(SelectAccountPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAccountPopAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder's fields are cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvName = null;
  }
}
