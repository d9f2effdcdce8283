/*
 * Fills the fifteen view fields of an order row's ItemHolder from its inflated view when
 * ButterKnife.bind runs in the holder's constructor, and clears them all on unbind. The adapter's
 * onBindViewHolder and GrayButtonClickListener then use these fields directly, so a renamed or
 * removed id in the row layout shows up here as a failed lookup.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;

public class PropTradeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  public PropTradeListAdapter.ItemHolder target;

  public PropTradeListAdapter$ItemHolder_ViewBinding(PropTradeListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the source view or the view is not of the requested type, so binding stops at the first bad
    // id.
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", RoundImageView.class);
    target.tv_prop_good_name = Utils.findRequiredViewAsType(source, R.id.tv_prop_good_name, "field 'tv_prop_good_name'", TextView.class);
    target.tv_prop_good_num = Utils.findRequiredViewAsType(source, R.id.tv_prop_good_num, "field 'tv_prop_good_num'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.tv_system_text = Utils.findRequiredViewAsType(source, R.id.tv_system_text, "field 'tv_system_text'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", GameNameTextView.class);
    target.ll_out1 = Utils.findRequiredViewAsType(source, R.id.ll_out1, "field 'll_out1'", LinearLayout.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.tv_price_num = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
    // GrayButtonClickListener decides its action from this button's text.
    target.bt_pay_gray = Utils.findRequiredViewAsType(source, R.id.bt_pay_gray, "field 'bt_pay_gray'", Button.class);
    // The adapter uses this button's hashCode as the key for the row's countdown timer in
    // countDownTimers.
    target.bt_pay_yellow = Utils.findRequiredViewAsType(source, R.id.bt_pay_yellow, "field 'bt_pay_yellow'", Button.class);
    target.bt_pay_blue = Utils.findRequiredViewAsType(source, R.id.bt_pay_blue, "field 'bt_pay_blue'", Button.class);
    target.rl_out2 = Utils.findRequiredViewAsType(source, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PropTradeListAdapter.ItemHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of setting the fields to
    // null a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable through these fields.
    target.tv_order_id = null;
    target.tv_order_state = null;
    target.iv_game_icon = null;
    target.tv_prop_good_name = null;
    target.tv_prop_good_num = null;
    target.tv_server = null;
    target.tv_system_text = null;
    target.tv_game_name = null;
    target.ll_out1 = null;
    target.tv_price_text = null;
    target.tv_price_num = null;
    target.bt_pay_gray = null;
    target.bt_pay_yellow = null;
    target.bt_pay_blue = null;
    target.rl_out2 = null;
  }
}
