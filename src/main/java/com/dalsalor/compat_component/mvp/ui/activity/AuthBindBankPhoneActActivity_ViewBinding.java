/*
 * Binds the four views used by AuthBindBankPhoneActActivity from its layout and clears them again
 * in unbind, which may run once only.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AuthBindBankPhoneActActivity_ViewBinding implements Unbinder {
  public AuthBindBankPhoneActActivity target;

  public AuthBindBankPhoneActActivity_ViewBinding(AuthBindBankPhoneActActivity target,
      View source) {
    this.target = target;

    target.phoneinfo = Utils.findRequiredViewAsType(source, R.id.phoneinfo, "field 'phoneinfo'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    // next is a plain View, so there is only a presence check and no cast.
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
  }

  @Override
  public final void unbind() {
    AuthBindBankPhoneActActivity target = this.target;
    // A repeated unbind throws, because the stored target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneinfo = null;
    target.code = null;
    target.send = null;
    target.next = null;
  }
}
