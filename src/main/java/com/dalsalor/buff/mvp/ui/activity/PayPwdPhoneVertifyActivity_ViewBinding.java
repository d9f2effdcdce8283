package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

/**
 * Binds the views of PayPwdPhoneVertifyActivity and routes the send and next buttons to its single
 * onClick, which switches on view id.
 */
public class PayPwdPhoneVertifyActivity_ViewBinding implements Unbinder {
  private PayPwdPhoneVertifyActivity target;

  private View bt_vetifyView;
  private View bt_nextView;

  /**
   * Lookups throw when an id is missing from the layout or the view is not the declared type.
   */
  @UiThread
  public PayPwdPhoneVertifyActivity_ViewBinding(final PayPwdPhoneVertifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.et_vetify = Utils.findRequiredViewAsType(source, R.id.et_vetify, "field 'et_vetify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_vetify, "field 'bt_vetify' and method 'onClick'");
    target.bt_vetify = Utils.castView(view, R.id.bt_vetify, "field 'bt_vetify'", Button.class);
    bt_vetifyView = view;
    // Repeat clicks are debounced, so a quick double tap cannot send two code requests before the
    // countdown locks the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    bt_nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Single use. A second call throws "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    PayPwdPhoneVertifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tv_msg = null;
    target.et_vetify = null;
    target.bt_vetify = null;
    target.bt_next = null;

    // Detaching the listeners lets the activity be collected even if the views outlive it.
    bt_vetifyView.setOnClickListener(null);
    bt_vetifyView = null;
    bt_nextView.setOnClickListener(null);
    bt_nextView = null;
  }
}
