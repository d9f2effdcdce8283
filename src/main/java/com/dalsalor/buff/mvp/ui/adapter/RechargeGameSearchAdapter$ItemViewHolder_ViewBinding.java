/*
 * Binds the seven views of an item row, including the image, name, tag layout, both rebate labels
 * and the VIP layout and icon. Each view is found by its id in the row view and cast to the
 * field's type, so a layout without one of these ids fails at construction. unbind hands every
 * field back as null and throws if the binding was already cleared.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;

public class RechargeGameSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null once unbind has run, which marks this binding as spent.
   */
  private RechargeGameSearchAdapter.ItemViewHolder target;

  @UiThread
  public RechargeGameSearchAdapter$ItemViewHolder_ViewBinding(RechargeGameSearchAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    target.rebate = Utils.findRequiredViewAsType(source, R.id.rebate, "field 'rebate'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    // The VIP layout and icon are looked up like the rest, so the row layout must contain both ids
    // even for rows that never show them.
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGameSearchAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated call throws instead of silently nulling fields
    // again.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.olTag = null;
    target.rebate = null;
    target.tvRebate = null;
    target.ll_vip = null;
    target.iv_vip = null;
  }
}
