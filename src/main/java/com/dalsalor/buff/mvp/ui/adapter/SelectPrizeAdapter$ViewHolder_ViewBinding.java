/*
 * Finds iv_status and tv_name in a prize row and assigns them to SelectPrizeAdapter.ViewHolder's
 * ivStatus and tvName, each required and type-checked. unbind clears both fields and the target,
 * and a repeated call throws IllegalStateException because the target is already null.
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

public class SelectPrizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPrizeAdapter.ViewHolder target;

  @UiThread
  public SelectPrizeAdapter$ViewHolder_ViewBinding(SelectPrizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectPrizeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvName = null;
  }
}
