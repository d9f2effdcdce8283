/*
 * Ties a purchase-record row holder to the eleven views of its item layout. The constructor looks
 * up each id in the source view and assigns the typed view to the holder field of the same name.
 * unbind later sets each of those fields, and this object's own target reference, to null. Every
 * field is filled in before the constructor returns, so a fully constructed binding leaves no
 * holder view unset.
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

public class AccountBuyRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccountBuyRecordAdapter.ItemViewHolder target;

  @UiThread
  public AccountBuyRecordAdapter$ItemViewHolder_ViewBinding(AccountBuyRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or names a view of another
    // type, so the item layout must contain all eleven ids.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceStatus = Utils.findRequiredViewAsType(source, R.id.tv_price_status, "field 'tvPriceStatus'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBuyRecordAdapter.ItemViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tv_name = null;
    target.tvServer = null;
    target.tvRole = null;
    target.tvPrice = null;
    target.tvPriceStatus = null;
    target.btn1 = null;
    target.btn2 = null;
    target.rlBottom = null;
  }
}
