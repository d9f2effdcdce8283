/*
 * Binds an item row that shows a game image, a name, a recharge platform icon and name, a rebate
 * label and VIP views. The constructor resolves each id in the row view through
 * Utils.findRequiredViewAsType and stores the result in the holder. That lookup throws when the id
 * is missing or has the wrong view type. unbind clears the same seven fields and rejects a second
 * call with an IllegalStateException.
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

public class RechargeGameSearchDownAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor; the null check in unbind relies on this field being cleared
   * there.
   */
  private RechargeGameSearchDownAdapter.ItemViewHolder target;

  @UiThread
  public RechargeGameSearchDownAdapter$ItemViewHolder_ViewBinding(RechargeGameSearchDownAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The platform icon and name come in as an ImageView and TextView; a layout whose views have
    // other types makes the lookup throw.
    target.iv_recharge_platform_icon = Utils.findRequiredViewAsType(source, R.id.iv_recharge_platform_icon, "field 'iv_recharge_platform_icon'", ImageView.class);
    target.tv_recharge_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_recharge_platform_name, "field 'tv_recharge_platform_name'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGameSearchDownAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the field clearing so the binding can be released only once.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.iv_recharge_platform_icon = null;
    target.tv_recharge_platform_name = null;
    target.tvRebate = null;
    target.ll_vip = null;
    target.iv_vip = null;
  }
}
