/*
 * The first back press dismisses the dialog and returns false, leaving the event unconsumed; every
 * other key event, including repeats while back is held down, returns true and is consumed.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      if (dialog != null) {
        dialog.dismiss();
      }
      return false;
    } else {
      return true;
    }
  }
}
