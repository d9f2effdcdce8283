/*
 * Wires the eight views of a gift row into the gift item holder's fields and releases them on
 * unbind. The constructor runs when the holder calls ButterKnife.bind. The adapter's bind code can
 * therefore use every field as soon as the holder exists. Unbind nulls the same fields, so the
 * holder no longer references the row's views.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class UserGiftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserGiftAdapter.ItemViewHolder target;

  @UiThread
  public UserGiftAdapter$ItemViewHolder_ViewBinding(UserGiftAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the inflated gift row layout. If any one is absent, construction
    // throws with the quoted field name, and the holder is never usable.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvSubAccount = Utils.findRequiredViewAsType(source, R.id.tv_sub_account, "field 'tvSubAccount'", TextView.class);
    target.tvRechargeGift = Utils.findRequiredViewAsType(source, R.id.tv_recharge_gift, "field 'tvRechargeGift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGiftAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than null the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.iv_vip = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvSubAccount = null;
    target.tvRechargeGift = null;
  }
}
