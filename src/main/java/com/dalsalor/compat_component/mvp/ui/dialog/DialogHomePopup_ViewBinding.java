/*
 * Binds the popup's image and its close image from the inflated layout into DialogHomePopup, and
 * nulls both on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DialogHomePopup_ViewBinding implements Unbinder {
  public DialogHomePopup target;

  public DialogHomePopup_ViewBinding(DialogHomePopup target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_coupon_opened_cancle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_opened_cancle, "field 'iv_coupon_opened_cancle'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogHomePopup target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_coupon_opened_cancle = null;
  }
}
