/*
 * Binds the coupon row holder of BatchGrantListAdapter to its layout. The constructor finds the
 * amount, condition and date texts, the right-hand button and the corner image by id and stores
 * them in the holder, and unbind sets all five back to null.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class BatchGrantListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BatchGrantListAdapter.ItemHolder holder;

  @UiThread
  public BatchGrantListAdapter$ItemHolder_ViewBinding(BatchGrantListAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    holder.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    holder.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    holder.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", Button.class);
    holder.iv_corner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'iv_corner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchGrantListAdapter.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated unbind hits the null check above
    // and throws instead of running twice.
    this.holder = null;

    holder.tv_num = null;
    holder.tv_condition = null;
    holder.tv_date = null;
    holder.bt_right = null;
    holder.iv_corner = null;
  }
}
