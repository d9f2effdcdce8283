/*
 * Wires each view field of a VoucherSelectYesListAdapter.ViewHolder to its child inside the given
 * row view, and can later clear them again. All fifteen lookups run in the constructor, including
 * tv_left2 and ll_left, so the shared item layout must hold those ids as well, each under the view
 * class named here. unbind drops every reference and may be called only once per binding.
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

public class VoucherSelectYesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null after unbind, which is how a repeated call is
   * caught.
   */
  private VoucherSelectYesListAdapter.ViewHolder target;

  @UiThread
  public VoucherSelectYesListAdapter$ViewHolder_ViewBinding(
      VoucherSelectYesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches below source for the id and casts it; the quoted field name appears in
    // the exception when the view is missing or has another class.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.rl_tail = Utils.findRequiredViewAsType(source, R.id.rl_tail, "field 'rl_tail'", RelativeLayout.class);
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextViewXjhui.class);
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", ImageButton.class);
    target.tv_expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // tv_left2 and ll_left are looked up by this binding only, so a row layout without them fails
    // here at bind time.
    target.tv_left2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tv_left2'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.iv_corner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'iv_corner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherSelectYesListAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder even if a later step
    // fails.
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
    target.expand_collapse = null;
    target.tv_expire = null;
    target.tv_left = null;
    target.tv_left2 = null;
    target.ll_left = null;
    target.iv_corner = null;
  }
}
