/*
 * Fills twelve view fields of a NewbieWelfareVH from an item view: three ConstraintLayouts, three
 * ImageViews and six TextViews. It nulls them all in unbind. The constructor resolves the ids
 * inside source in the listed order and checks each view against its class. unbind may run only
 * once per binding.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RecommendListAdapter$NewbieWelfareVH_ViewBinding implements Unbinder {
  private RecommendListAdapter.NewbieWelfareVH holder;

  @UiThread
  public RecommendListAdapter$NewbieWelfareVH_ViewBinding(RecommendListAdapter.NewbieWelfareVH holder,
      View source) {
    this.holder = holder;

    // An exception from any lookup stops the constructor there. Fields bound above it stay set,
    // and the rest remain untouched.
    holder.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    holder.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    holder.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    // The _1-suffixed ids (cl_coupon_1, iv_game_icon_1, tv_game_name_1, tv_amount_1) are distinct
    // views from their unsuffixed counterparts, and the layout must define both sets.
    holder.clCoupon1 = Utils.findRequiredViewAsType(source, R.id.cl_coupon_1, "field 'clCoupon1'", ConstraintLayout.class);
    holder.ivGameIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_game_icon_1, "field 'ivGameIcon1'", ImageView.class);
    holder.tvGameName1 = Utils.findRequiredViewAsType(source, R.id.tv_game_name_1, "field 'tvGameName1'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_1, "field 'tvAmount1'", TextView.class);
    holder.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    holder.ivReadPacket = Utils.findRequiredViewAsType(source, R.id.iv_read_packet, "field 'ivReadPacket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.NewbieWelfareVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeat call fails at the check above rather than nulling
    // the fields again.
    this.holder = null;

    // Every field assigned in the constructor is cleared here, so adding a binding means adding
    // its matching null assignment too.
    holder.clRoot = null;
    holder.ivGameIcon = null;
    holder.tvGameName = null;
    holder.clCoupon = null;
    holder.clCoupon1 = null;
    holder.ivGameIcon1 = null;
    holder.tvGameName1 = null;
    holder.tvTitle = null;
    holder.tvDesc = null;
    holder.tvAmount1 = null;
    holder.tvAmount = null;
    holder.ivReadPacket = null;
  }
}
