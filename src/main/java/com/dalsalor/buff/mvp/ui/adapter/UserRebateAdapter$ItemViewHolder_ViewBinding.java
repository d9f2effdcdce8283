/*
 * Fills the rebate item holder's eleven view fields from its row and clears them on unbind. The
 * holder's ButterKnife.bind call runs this constructor, so the adapter's bind code finds every
 * field set. Unbind nulls the same eleven fields after dropping the target, so a second call
 * throws.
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

public class UserRebateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserRebateAdapter.ItemViewHolder target;

  @UiThread
  public UserRebateAdapter$ItemViewHolder_ViewBinding(UserRebateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The copy and recharge controls are looked up as TextView. The layout must provide a
    // TextView, or a subclass of it, under these ids.
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // id and account are label views; UserRebateAdapter sets their text per row, next to tv_id and
    // tvAccount.
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRebateAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target null and throws, so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.btnCopy = null;
    target.btnRecharge = null;
    target.tvGame = null;
    target.ivPlatform = null;
    target.tvPlatform = null;
    target.tvAccount = null;
    target.tvPassword = null;
    target.tv_id = null;
    target.id = null;
    target.account = null;
  }
}
