/*
 * Connects the twenty-two views of one recharge record row to the ItemHolder fields that the
 * adapter's onBindViewHolder fills, and releases them again. The constructor looks up each id in
 * the row's root view and stores the result on the holder. unbind first drops the holder reference
 * and then nulls every field. Construction and unbind must therefore come in that order, and
 * unbind may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;

public class RechargeRecordListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null here marks the bindings as already cleared.
   */
  public RechargeRecordListAdapter.ItemHolder target;

  public RechargeRecordListAdapter$ItemHolder_ViewBinding(RechargeRecordListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested class;
    // the quoted string names the field in that error message.
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_orderid_copy = Utils.findRequiredViewAsType(source, R.id.tv_orderid_copy, "field 'tv_orderid_copy'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    // This view must really be a GameNameTextView, because the adapter calls setGameName on it
    // rather than setText.
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", GameNameTextView.class);
    target.iv_recharge_platform_icon = Utils.findRequiredViewAsType(source, R.id.iv_recharge_platform_icon, "field 'iv_recharge_platform_icon'", ImageView.class);
    target.tv_recharge_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_recharge_platform_name, "field 'tv_recharge_platform_name'", TextView.class);
    target.tv_recharge_time = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tv_recharge_time'", TextView.class);
    target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    target.tv_prop_usetip = Utils.findRequiredViewAsType(source, R.id.tv_prop_usetip, "field 'tv_prop_usetip'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_remark_back_money = Utils.findRequiredViewAsType(source, R.id.tv_remark_back_money, "field 'tv_remark_back_money'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
    target.tv_price_subtraction = Utils.findRequiredViewAsType(source, R.id.tv_price_subtraction, "field 'tv_price_subtraction'", TextView.class);
    target.tv_price_hold = Utils.findRequiredViewAsType(source, R.id.tv_price_hold, "field 'tv_price_hold'", TextView.class);
    target.tv_price_pay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tv_price_pay'", TextView.class);
    target.tv_price_paytype = Utils.findRequiredViewAsType(source, R.id.tv_price_paytype, "field 'tv_price_paytype'", TextView.class);
    // Both buttons are looked up as Button; the adapter changes their text, background, text color
    // and visibility for each order state.
    target.bt_pay_yellow = Utils.findRequiredViewAsType(source, R.id.bt_pay_yellow, "field 'bt_pay_yellow'", Button.class);
    target.bt_pay_blue = Utils.findRequiredViewAsType(source, R.id.bt_pay_blue, "field 'bt_pay_blue'", Button.class);
    // rl_out2 is the block the adapter makes open a detail screen, and rl_bottom is the bar it
    // hides when both buttons are gone.
    target.rl_out2 = Utils.findRequiredViewAsType(source, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RechargeRecordListAdapter.ItemHolder target = this.target;
    // The holder is copied into a local before the field is nulled, so the cleanup below can still
    // reach it; a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views; touching them after this
    // would find null.
    target.tv_orderid = null;
    target.tv_orderid_copy = null;
    target.tv_order_state = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.iv_recharge_platform_icon = null;
    target.tv_recharge_platform_name = null;
    target.tv_recharge_time = null;
    target.tv_role_name = null;
    target.tv_prop_usetip = null;
    target.tv_integral = null;
    target.tv_remark_back_money = null;
    target.tv_remark = null;
    target.tv_price_discount = null;
    target.tv_price_subtraction = null;
    target.tv_price_hold = null;
    target.tv_price_pay = null;
    target.tv_price_paytype = null;
    target.bt_pay_yellow = null;
    target.bt_pay_blue = null;
    target.rl_out2 = null;
    target.rl_bottom = null;
  }
}
