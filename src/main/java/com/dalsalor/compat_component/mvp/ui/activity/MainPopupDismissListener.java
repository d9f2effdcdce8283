/*
 * When a popup on the main screen closes, this restores full window opacity and then notifies the
 * activity through onPopupDismissed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;

public final class MainPopupDismissListener implements PopupWindow.OnDismissListener {
  public final MainActivity activity;
  
  public MainPopupDismissListener(MainActivity activity) {
    this.activity = activity;
  }
  
  public void onDismiss() {
    // Any exception is caught and logged with its message, so it does not escape the dismissal. If
    // setWindowAlpha throws, onPopupDismissed is skipped.
    try {
      AppUtils.setWindowAlpha(this.activity, 1.0F);
      this.activity.onPopupDismissed();
    } catch (Exception e) {
      StringBuilder sb = new StringBuilder();
      sb.append("e:");
      sb.append(e.getMessage());
      LogUtils.e("", sb.toString());
    } 
  }
}
