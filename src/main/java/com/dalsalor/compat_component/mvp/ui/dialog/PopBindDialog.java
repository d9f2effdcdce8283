/*
 * Shows a full-width result dialog for a bind attempt. The success flag given at construction
 * picks which of two views is visible, and only the failure view shows the message. Cancel
 * dismisses the dialog, while confirm goes to an OnClickDispatcher built with code 18 and this
 * dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public final class PopBindDialog extends Dialog {

  /**
   * success and message are fixed at construction and read only in onCreate.
   */
  public final boolean success;

  public final String message;

  public final View.OnClickListener clickListener;

  public PopBindDialog(
      Activity activity,
      boolean success,
      String message,
      View.OnClickListener clickListener) {
    super(activity, R.style.MyDialog);
    this.success = success;
    this.message = message;
    this.clickListener = clickListener;
  }

  @Override
  @SuppressLint("JavascriptInterface")
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
      // Zeroing the decor view padding lets the MATCH_PARENT width reach the screen edges instead
      // of stopping at the insets of the window background.
      window.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(attributes);
    }
    setContentView(R.layout.pop_bind);
    // Outside taps are ignored.
    setCanceledOnTouchOutside(false);

    findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
    // The confirm view hands the caller's listener on, then closes the dialog.
    findViewById(R.id.confirm).setOnClickListener(new OnClickDispatcher(18, this));
    if (success) {
      View succView = findViewById(R.id.succ);
      // Each setVisibility is followed by a VdsAgent call with the same view and value, so the
      // change is reported as well as applied.
      succView.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(succView, View.VISIBLE);
      View failView = findViewById(R.id.faild);
      failView.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(failView, View.GONE);
    } else {
      View succView = findViewById(R.id.succ);
      succView.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(succView, View.GONE);
      View failView = findViewById(R.id.faild);
      failView.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(failView, View.VISIBLE);

      TextView textView = findViewById(R.id.msg);
      // Concatenating with an empty string turns a null message into the text null.
      textView.setText("" + message);
    }
  }
}
