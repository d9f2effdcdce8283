/*
 * Binds the title bar, the pay input view and the submit button of ConfirmPayPswActivity by id. It
 * routes submit taps to the activity's onClick through a listener that drops rapid repeats. unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;

public class ConfirmPayPswActivity_ViewBinding implements Unbinder {
  private ConfirmPayPswActivity target;

  /**
   * The submit view is kept here so unbind can remove its listener after the activity's field is
   * already null.
   */
  private View viewSummit;

  @UiThread
  public ConfirmPayPswActivity_ViewBinding(final ConfirmPayPswActivity target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    target.payview = Utils.findRequiredViewAsType(source, R.id.payview, "field 'payview'", PayPsdInputView.class);
    // The same found view fills bt_summit and gets the listener. A missing id, or a view that is
    // not a Button, throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    viewSummit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.payview = null;
    target.bt_summit = null;

    viewSummit.setOnClickListener(null);
    viewSummit = null;
  }
}
