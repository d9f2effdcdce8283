/*
 * Looks up each view PayPwdModifyActivity needs from the given root view, stores it in the
 * activity's fields, and routes clicks on the two delete icons and the confirm button to the
 * activity's single onClick method. The clickable views are also kept here so that unbind can
 * detach their listeners later. unbind clears every field it set and may run only once per
 * binding.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class PayPwdModifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PayPwdModifyActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove listeners after those fields
   * have been nulled.
   */
  private View iv_del1View;
  private View iv_del2View;
  private View bt_confirmView;

  @UiThread
  public PayPwdModifyActivity_ViewBinding(final PayPwdModifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    // One lookup serves both the field and the listener; the required lookup fails if the id is
    // absent from the layout, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'iv_del1' and method 'onClick'");
    target.iv_del1 = Utils.castView(view, R.id.iv_del1, "field 'iv_del1'", ImageView.class);
    iv_del1View = view;
    // The debouncing listener passes the clicked view through, so onClick tells the three sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'iv_del2' and method 'onClick'");
    target.iv_del2 = Utils.castView(view, R.id.iv_del2, "field 'iv_del2'", ImageView.class);
    iv_del2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    bt_confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdModifyActivity target = this.target;
    // target is nulled on the next line, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.et_pwd1 = null;
    target.et_pwd2 = null;
    target.iv_del1 = null;
    target.iv_del2 = null;
    target.bt_confirm = null;

    // Each listener captures the activity, so it is detached before the stored view is released.
    iv_del1View.setOnClickListener(null);
    iv_del1View = null;
    iv_del2View.setOnClickListener(null);
    iv_del2View = null;
    bt_confirmView.setOnClickListener(null);
    bt_confirmView = null;
  }
}
