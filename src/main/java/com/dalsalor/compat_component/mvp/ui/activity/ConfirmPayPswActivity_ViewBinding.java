/*
 * Binds ConfirmPayPswActivity's title, password input and submit button, and routes debounced
 * submit clicks through SubmitClickListener to the activity's onClick. unbind sets the three
 * fields to null and detaches the submit listener; a second call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

public class ConfirmPayPswActivity_ViewBinding implements Unbinder {
  public ConfirmPayPswActivity activity;

  public View submitView;

  public ConfirmPayPswActivity_ViewBinding(final ConfirmPayPswActivity target, View source) {
    this.activity = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    target.payview = Utils.findRequiredViewAsType(source, R.id.payview, "field 'payview'", PayPsdInputView.class);
    // The description names both the field and onClick, for the error thrown when bt_summit is
    // missing.
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    // Kept so that unbind can remove the listener after the button field is set to null.
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
  }

  @Override
  public void unbind() {
    ConfirmPayPswActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.title_layout = null;
    target.payview = null;
    target.bt_summit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
