/*
 * Fills the item holder of AccountTransactionAdapter with the image, four text views and the
 * divider view found by id in the row view, and empties those fields again on unbind. The
 * constructor and unbind share the stored holder reference. Unbind nulls it before clearing the
 * fields, so each binding can be unbound once.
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

public class AccountTransactionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccountTransactionAdapter.ItemViewHolder holder;

  @UiThread
  public AccountTransactionAdapter$ItemViewHolder_ViewBinding(
      AccountTransactionAdapter.ItemViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails at once if the id is absent from the inflated layout or the found view is
    // not of the given class, and the quoted field name goes into that error.
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    holder.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    holder.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionAdapter.ItemViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivImg = null;
    holder.tvTitle = null;
    holder.tvAmount = null;
    holder.tvPrice = null;
    holder.tv_server = null;
    holder.tv_buy = null;
    holder.v = null;
  }
}
