/*
 * Connects a UserRebateAdapter.ItemViewHolder to one inflated rebate row. The constructor resolves
 * twelve views by id from the source view and writes them into the holder's package-private
 * fields, which works because both classes share a package. unbind sets the fields back to null so
 * the holder no longer references the row's views, and it can run only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class UserRebateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public UserRebateAdapter.ItemViewHolder target;

  public UserRebateAdapter$ItemViewHolder_ViewBinding(UserRebateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception that quotes the field name when the id
    // is missing from the layout or the found view is not of the given class, so every id here has
    // to exist in the row layout with a matching view type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    target.tvGameNamePrefix = Utils.findRequiredViewAsType(source, R.id.tv_game_name_prefix, "field 'tvGameNamePrefix'", TextView.class);
    target.tvGameNameSuffix = Utils.findRequiredViewAsType(source, R.id.tv_game_name_suffix, "field 'tvGameNameSuffix'", TextView.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRebateAdapter.ItemViewHolder target = this.target;
    // Clearing this.target first makes a repeated unbind hit this check and throw, instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.btnCopy = null;
    target.btnRecharge = null;
    target.tvGameNamePrefix = null;
    target.tvGameNameSuffix = null;
    target.ivPlatform = null;
    target.tvPlatform = null;
    target.tvAccount = null;
    target.tvPassword = null;
    target.tv_id = null;
    target.id = null;
    target.account = null;
  }
}
