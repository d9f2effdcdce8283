/*
 * Binds and releases the views of one row holder in the unusable-voucher list. ButterKnife.bind
 * finds this class by the holder's class name plus _ViewBinding and calls the constructor with the
 * holder and its item view. The constructor looks up each view by id and stores it in the holder's
 * package-private fields. unbind later nulls the same fields so the holder stops referencing the
 * views. The fields set here match the holder's @BindView fields one to one.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;

public class VoucherSelectNoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  public VoucherSelectNoListAdapter.ViewHolder target;

  public VoucherSelectNoListAdapter$ViewHolder_ViewBinding(VoucherSelectNoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted field name goes into that error message. Lookups use R ids, while the holder's
    // annotations use R2 ids.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.rl_tail = Utils.findRequiredViewAsType(source, R.id.rl_tail, "field 'rl_tail'", RelativeLayout.class);
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextViewXjhui.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_fan_tip = Utils.findRequiredViewAsType(source, R.id.tv_fan_tip, "field 'tv_fan_tip'", TextView.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
    target.tv_expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    target.iv_corner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'iv_corner'", ImageView.class);
  }

  @Override
  public final void unbind() {
    VoucherSelectNoListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; the reference is cleared before the fields, so any
    // later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head = null;
    target.rl_tail = null;
    target.tv_symbol = null;
    target.tv_num = null;
    target.tv_condition = null;
    target.tv_date = null;
    target.rl_right = null;
    target.bt_right = null;
    target.expand_text_view = null;
    target.tv_left = null;
    target.tv_fan_tip = null;
    target.expand_collapse = null;
    target.tv_expire = null;
    target.iv_corner = null;
  }
}
