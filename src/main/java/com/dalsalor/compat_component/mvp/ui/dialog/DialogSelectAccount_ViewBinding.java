/*
 * Connects the account picker dialog's views to DialogSelectAccount: a list panel with its
 * RecyclerView, an input panel with its text field, a mode switch row with its label, and cancel
 * and confirm texts. unbind clears all eight fields so the dialog no longer holds the view tree
 * through them. It may be called only once.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DialogSelectAccount_ViewBinding implements Unbinder {
  public DialogSelectAccount target;

  public DialogSelectAccount_ViewBinding(DialogSelectAccount target, View source) {
    this.target = target;

    // Lookups run in statement order, and the first missing or mistyped view aborts the
    // constructor with an exception. Fields assigned before that point stay set and later ones
    // stay untouched.
    target.accountSelectLayout = Utils.findRequiredViewAsType(source, R.id.account_select_layout, "field 'accountSelectLayout'", LinearLayout.class);
    target.accountRv = Utils.findRequiredViewAsType(source, R.id.account_rv, "field 'accountRv'", RecyclerView.class);
    target.accountInputLayout = Utils.findRequiredViewAsType(source, R.id.account_input_layout, "field 'accountInputLayout'", FrameLayout.class);
    target.inputAccountEt = Utils.findRequiredViewAsType(source, R.id.input_account_et, "field 'inputAccountEt'", EditText.class);
    target.changeModeLayout = Utils.findRequiredViewAsType(source, R.id.change_mode_layout, "field 'changeModeLayout'", LinearLayout.class);
    target.selectModeTv = Utils.findRequiredViewAsType(source, R.id.select_mode_tv, "field 'selectModeTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSelectAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are reset here. The constructor set no listeners, so nothing else needs
    // detaching.
    target.accountSelectLayout = null;
    target.accountRv = null;
    target.accountInputLayout = null;
    target.inputAccountEt = null;
    target.changeModeLayout = null;
    target.selectModeTv = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
