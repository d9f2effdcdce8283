/*
 * Wires the four views of the change-bind-card dialog layout into the dialog's fields and clears
 * them again on unbind. The constructor must run on the inflated root before the dialog touches
 * those fields.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DialogChangeBindCard_ViewBinding implements Unbinder {
  public DialogChangeBindCard target;

  public DialogChangeBindCard_ViewBinding(DialogChangeBindCard target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a layout mismatch shows up at bind time rather than later.
    target.tvSetPasswordTips = Utils.findRequiredViewAsType(source, R.id.tv_set_password_tips, "field 'tvSetPasswordTips'", TextView.class);
    target.groupInputPassword = Utils.findRequiredViewAsType(source, R.id.group_input_password, "field 'groupInputPassword'", Group.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogChangeBindCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetPasswordTips = null;
    target.groupInputPassword = null;
    target.etPassword = null;
    target.tvAction = null;
  }
}
