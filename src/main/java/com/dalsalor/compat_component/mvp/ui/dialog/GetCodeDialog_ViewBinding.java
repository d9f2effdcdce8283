/*
 * Binds the phone text, code input and cancel text of GetCodeDialog, and attaches a
 * DebouncedCancelClick to the cancel view so a click calls onCLick. unbind clears the three fields
 * and detaches that listener through the kept clickView reference.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.SixPhoneCode;

public class GetCodeDialog_ViewBinding implements Unbinder {
  public GetCodeDialog target;

  public View clickView;

  public GetCodeDialog_ViewBinding(GetCodeDialog target, View source) {
    this.target = target;

    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", SixPhoneCode.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCLick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // The view is kept separately because unbind nulls target.mTvCancel but still needs the view
    // to remove its click listener.
    clickView = view;
    view.setOnClickListener(new DebouncedCancelClick(target
    ));
  }

  @Override
  public void unbind() {
    GetCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.phoneCode = null;
    target.mTvCancel = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
