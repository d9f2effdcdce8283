/*
 * Binds the three text views and the divider of NewVipAdapter.ViewHolder from an inflated row, and
 * nulls them on unbind. A second unbind throws because the target is already cleared.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class NewVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewVipAdapter.ViewHolder target;

  @UiThread
  public NewVipAdapter$ViewHolder_ViewBinding(NewVipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // vLine uses findRequiredView without a type check, since the field is a plain View and any
    // view with the v_line id fits.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVipAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVipMoney = null;
    target.tvMoney = null;
    target.vLine = null;
  }
}
