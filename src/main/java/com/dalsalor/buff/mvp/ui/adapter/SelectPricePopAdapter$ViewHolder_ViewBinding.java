/*
 * Finds tv_price in a price row and stores it in SelectPricePopAdapter.ViewHolder.tvPrice, failing
 * if the view is missing or is not a TextView. unbind nulls that field and the held target, and a
 * second call throws because the target is already cleared.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SelectPricePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPricePopAdapter.ViewHolder target;

  @UiThread
  public SelectPricePopAdapter$ViewHolder_ViewBinding(SelectPricePopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectPricePopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
  }
}
