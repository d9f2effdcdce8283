/*
 * Looks up the nine views of one sell-record row by resource id and stores them in the matching
 * fields of an AccountSellRecordAdapter.ItemViewHolder, and unbind later sets the same fields back
 * to null. Every id is required, so a row layout missing any of them fails while this binding is
 * built rather than when a field is first used.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountSellRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind reads it first so that a repeated call throws instead of
   * silently doing nothing.
   */
  private AccountSellRecordAdapter.ItemViewHolder target;

  @UiThread
  public AccountSellRecordAdapter$ItemViewHolder_ViewBinding(AccountSellRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the view is missing or has
    // another type.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSellRecordAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the holder; a later unbind then
    // fails the check above.
    this.target = null;

    target.tvOrder = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvSmall = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvServer = null;
    target.btn1 = null;
    target.rlBottom = null;
  }
}
