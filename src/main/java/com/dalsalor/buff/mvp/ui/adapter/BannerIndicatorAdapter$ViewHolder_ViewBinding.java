/*
 * Links the banner indicator holder to its layout by finding the selected and unselected views by
 * id in the item view. It clears both fields on unbind, and a second unbind throws because the
 * first one nulls the holder reference.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class BannerIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerIndicatorAdapter.ViewHolder holder;

  @UiThread
  public BannerIndicatorAdapter$ViewHolder_ViewBinding(BannerIndicatorAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.vSelect = Utils.findRequiredView(source, R.id.v_select, "field 'vSelect'");
    holder.vUnselect = Utils.findRequiredView(source, R.id.v_unselect, "field 'vUnselect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerIndicatorAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vSelect = null;
    holder.vUnselect = null;
  }
}
