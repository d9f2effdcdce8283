/*
 * Binds SetPayPswActivity to its layout. The title, payview and submit button fields are filled
 * from source, and the submit view, bound both as a field and as a click target, forwards
 * debounced clicks to onClick. unbind clears the three fields and the listener, and throws if it
 * runs a second time.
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

public class SetPayPswActivity_ViewBinding implements Unbinder {
  private SetPayPswActivity target;

  private View summitView;

  @UiThread
  public SetPayPswActivity_ViewBinding(final SetPayPswActivity target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    target.payview = Utils.findRequiredViewAsType(source, R.id.payview, "field 'payview'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    // castView reuses the view found above, so the button field and the click target are the same
    // object.
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    summitView = view;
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
    SetPayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.payview = null;
    target.bt_summit = null;

    summitView.setOnClickListener(null);
    summitView = null;
  }
}
