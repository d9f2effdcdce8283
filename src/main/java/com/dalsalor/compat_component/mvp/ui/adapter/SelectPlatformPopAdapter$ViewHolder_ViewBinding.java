/*
 * Connects the ten view fields of SelectPlatformPopAdapter.ViewHolder to the views of one inflated
 * row, and clears them again. The constructor looks each view up by its R.id in the row and stores
 * it straight into the holder. unbind sets the same ten fields back to null and works once per
 * binding.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectPlatformPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  public SelectPlatformPopAdapter.ViewHolder target;

  public SelectPlatformPopAdapter$ViewHolder_ViewBinding(SelectPlatformPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or the view is not of the given
    // class, and the message names the field. A row layout missing any of these ten views
    // therefore fails here rather than later during a bind.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.tvRefill = Utils.findRequiredViewAsType(source, R.id.tv_refill, "field 'tvRefill'", TextView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.ll_vip_rebate = Utils.findRequiredViewAsType(source, R.id.ll_vip_rebate, "field 'll_vip_rebate'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    SelectPlatformPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvFirst = null;
    target.llFirst = null;
    target.tvRefill = null;
    target.tv_recommend = null;
    target.tv = null;
    target.tv1 = null;
    target.tv_vip = null;
    target.ll_vip_rebate = null;
  }
}
