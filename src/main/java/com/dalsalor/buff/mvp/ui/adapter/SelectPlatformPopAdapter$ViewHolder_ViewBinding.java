/*
 * Binds the ten view fields of SelectPlatformPopAdapter.ViewHolder to the views in its row and
 * clears them again. ButterKnife.bind in the holder's constructor reaches this class through its
 * name. The constructor looks up each view by id and expected type, so the bind fails if the row
 * layout lacks one of these ids or holds a different view type there. unbind nulls the same fields
 * and works only once.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SelectPlatformPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SelectPlatformPopAdapter.ViewHolder target;

  @UiThread
  public SelectPlatformPopAdapter$ViewHolder_ViewBinding(SelectPlatformPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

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

  @CallSuper
  @Override
  public void unbind() {
    SelectPlatformPopAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
