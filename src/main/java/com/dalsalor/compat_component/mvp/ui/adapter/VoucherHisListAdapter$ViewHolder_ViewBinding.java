/*
 * Connects a VoucherHisListAdapter.ViewHolder to one inflated voucher row. The constructor
 * resolves eleven views by id, including the ExpandableTextViewXjhui and its expand_collapse
 * button, and assigns them to the holder's package-private fields; unbind resets each field to
 * null. The holder's ButterKnife.bind call reaches this class by its name, so the class name and
 * constructor signature have to match the holder.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;

public class VoucherHisListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VoucherHisListAdapter.ViewHolder target;

  public VoucherHisListAdapter$ViewHolder_ViewBinding(VoucherHisListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing from the row layout or
    // the found view has another class, so item_voucher_list must supply all eleven views with
    // these types.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.rl_tail = Utils.findRequiredViewAsType(source, R.id.rl_tail, "field 'rl_tail'", RelativeLayout.class);
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_fan_tip = Utils.findRequiredViewAsType(source, R.id.tv_fan_tip, "field 'tv_fan_tip'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextViewXjhui.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
  }

  @Override
  public void unbind() {
    VoucherHisListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing the fields makes any later unbind call fail fast at the
    // check above.
    this.target = null;

    target.ll_head = null;
    target.rl_tail = null;
    target.tv_symbol = null;
    target.tv_num = null;
    target.tv_condition = null;
    target.tv_date = null;
    target.tv_fan_tip = null;
    target.rl_right = null;
    target.bt_right = null;
    target.expand_text_view = null;
    target.expand_collapse = null;
  }
}
