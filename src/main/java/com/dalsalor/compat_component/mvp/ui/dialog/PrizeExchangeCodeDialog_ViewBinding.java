/*
 * Binds PrizeExchangeCodeDialog's dialogCloseIv, exchangeCodeTv, copyLayout and describeTv fields
 * to views in the source view, and clears them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PrizeExchangeCodeDialog_ViewBinding implements Unbinder {
  public PrizeExchangeCodeDialog target;

  public PrizeExchangeCodeDialog_ViewBinding(PrizeExchangeCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout that lacks
    // any of these ids fails during binding rather than later.
    target.dialogCloseIv = Utils.findRequiredViewAsType(source, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    target.exchangeCodeTv = Utils.findRequiredViewAsType(source, R.id.exchange_code_tv, "field 'exchangeCodeTv'", TextView.class);
    target.copyLayout = Utils.findRequiredViewAsType(source, R.id.copy_layout, "field 'copyLayout'", FrameLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
  }

  @Override
  public final void unbind() {
    PrizeExchangeCodeDialog target = this.target;
    // unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCloseIv = null;
    target.exchangeCodeTv = null;
    target.copyLayout = null;
    target.describeTv = null;
  }
}
