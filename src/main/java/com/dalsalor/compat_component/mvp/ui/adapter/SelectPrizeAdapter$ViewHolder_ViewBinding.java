/*
 * Looks up the required iv_status ImageView in a SelectPrizeAdapter row view. The lookup throws,
 * naming ivStatus, if the view is missing or not an ImageView.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectPrizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectPrizeAdapter$ViewHolder_ViewBinding(SelectPrizeAdapter$ViewHolder target,
      View source) {
    ImageView luckyImg = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    throw null;
  }

  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
