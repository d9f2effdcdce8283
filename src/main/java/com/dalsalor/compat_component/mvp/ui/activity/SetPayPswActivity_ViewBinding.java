/*
 * Binds SetPayPswActivity's title layout, password input view and bt_summit button from an
 * inflated view tree, and later clears them. The constructor looks up each required view and
 * throws if one is missing or has the wrong type. It also attaches a debounced listener to the
 * button. unbind can run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

public class SetPayPswActivity_ViewBinding implements Unbinder {
  public SetPayPswActivity target;

  /**
   * Kept so unbind can detach the listener, because the listener holds the activity.
   */
  public View btSummitView;

  public SetPayPswActivity_ViewBinding(SetPayPswActivity target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    target.payview = Utils.findRequiredViewAsType(source, R.id.payview, "field 'payview'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    btSummitView = view;
    view.setOnClickListener(new SetPayPswActivityBtSummitClickListener(target));
  }

  @Override
  public final void unbind() {
    SetPayPswActivity target = this.target;
    // A second unbind throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.payview = null;
    target.bt_summit = null;

    btSummitView.setOnClickListener(null);
    btSummitView = null;
  }
}
