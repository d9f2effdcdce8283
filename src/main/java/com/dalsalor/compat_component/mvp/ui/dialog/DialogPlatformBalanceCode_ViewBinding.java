/*
 * Binds ten views of the platform balance verification-code dialog onto the target: title, close
 * icon, amount with its group, two tip lines, phone, code field, countdown and submit. unbind
 * resets the same ten fields to null. Every id must exist in source, and each target field must
 * accept the class passed here, or construction throws.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DialogPlatformBalanceCode_ViewBinding implements Unbinder {
  public DialogPlatformBalanceCode target;

  public DialogPlatformBalanceCode_ViewBinding(DialogPlatformBalanceCode target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", Group.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The code field is looked up as TextView, so the target field only needs to accept a
    // TextView. An EditText in the layout still passes because it extends TextView.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // After the first unbind, this.target is null, so this guard throws on every later call.
    DialogPlatformBalanceCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvMoney = null;
    target.groupMoney = null;
    target.tvTips1 = null;
    target.tvPhone = null;
    target.etVerifyCode = null;
    target.tvCountDown = null;
    target.tvTips2 = null;
    target.tvSubmit = null;
  }
}
