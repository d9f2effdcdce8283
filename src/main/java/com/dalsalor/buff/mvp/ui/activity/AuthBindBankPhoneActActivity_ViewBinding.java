/*
 * Connects the four fields of AuthBindBankPhoneActActivity to views looked up by id in an inflated
 * layout, and clears them again in unbind. next is bound as a plain View, so any view class fits
 * that id, while the other views must be a TextView or an EditText. A missing id makes the
 * constructor throw, and a second unbind call throws as well.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class AuthBindBankPhoneActActivity_ViewBinding implements Unbinder {
  private AuthBindBankPhoneActActivity target;

  @UiThread
  public AuthBindBankPhoneActActivity_ViewBinding(AuthBindBankPhoneActActivity target,
      View source) {
    this.target = target;

    target.phoneinfo = Utils.findRequiredViewAsType(source, R.id.phoneinfo, "field 'phoneinfo'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthBindBankPhoneActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneinfo = null;
    target.code = null;
    target.send = null;
    target.next = null;
  }
}
