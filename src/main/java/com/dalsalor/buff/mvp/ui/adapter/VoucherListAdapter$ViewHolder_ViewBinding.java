/*
 * Finds the fifteen views of a usable-voucher row by id inside the row's root view, assigns each
 * to the holder field of the same name, and nulls them all again in unbind. Both voucher adapters
 * inflate item_voucher_list, so that layout must hold every id listed here as well as those the
 * history holder needs.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;

public class VoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; cleared on unbind so that a second unbind can be detected.
   */
  private VoucherListAdapter.ViewHolder target;

  @UiThread
  public VoucherListAdapter$ViewHolder_ViewBinding(VoucherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field name, so
    // mismatches surface as soon as the holder is built.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextViewXjhui.class);
    target.rl_tail = Utils.findRequiredViewAsType(source, R.id.rl_tail, "field 'rl_tail'", RelativeLayout.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
    // tv_expire is required like the others, so the layout must define it too.
    target.tv_expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    target.tv_fan_tip = Utils.findRequiredViewAsType(source, R.id.tv_fan_tip, "field 'tv_fan_tip'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_left2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tv_left2'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.iv_corner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'iv_corner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListAdapter.ViewHolder target = this.target;
    // Throws when unbind has already run for this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so the holder no longer references the
    // row's views.
    target.tv_num = null;
    target.tv_condition = null;
    target.tv_date = null;
    target.rl_right = null;
    target.bt_right = null;
    target.expand_text_view = null;
    target.rl_tail = null;
    target.expand_collapse = null;
    target.tv_expire = null;
    target.tv_fan_tip = null;
    target.tv_left = null;
    target.tv_left2 = null;
    target.ll_left = null;
    target.ll_head = null;
    target.iv_corner = null;
  }
}
