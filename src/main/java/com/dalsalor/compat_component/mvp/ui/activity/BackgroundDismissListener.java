/*
 * Sets the buy-account screen's window back to full opacity (alpha 1.0) whenever the popup this
 * listener is attached to is dismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;

public final class BackgroundDismissListener implements PopupWindow.OnDismissListener {
  public final BuyAccountActivity activity;
  
  public BackgroundDismissListener(BuyAccountActivity activity) {
    this.activity = activity;
  }
  
  public void onDismiss() {
    AppUtils.setWindowAlpha(this.activity, 1.0F);
  }
}
