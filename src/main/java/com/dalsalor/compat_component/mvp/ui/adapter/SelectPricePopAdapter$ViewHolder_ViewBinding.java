/*
 * Fills the single tvPrice field of SelectPricePopAdapter.ViewHolder from the row's tv_price view,
 * failing if that view is missing or not a TextView. unbind nulls the field and throws if the
 * binding was already cleared.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectPricePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectPricePopAdapter.ViewHolder target;

  public SelectPricePopAdapter$ViewHolder_ViewBinding(SelectPricePopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public final void unbind() {
    SelectPricePopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
  }
}
