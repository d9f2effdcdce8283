/*
 * Validates the real-name form of the recharge screen and, when all checks pass, hands name and ID
 * number to the presenter; each failure shows one toast and stops.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import android.widget.EditText;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Confirm of the real-name popup: both fields must be filled, the name at least 2 characters and the ID 18; then the name is verified. */
public final class VerifyNameConfirmListener implements View.OnClickListener {
    public final RechargeActivity activity;
    public final EditText etCard;
    public final EditText etName;

    public VerifyNameConfirmListener(RechargeActivity activity, EditText etCard, EditText etName) {
        this.activity = activity;
        this.etCard = etCard;
        this.etName = etName;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both fields are read once and not trimmed, so spaces count toward the lengths.
        String card = etCard.getText().toString();
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(card) || StringUtil.isEmpty(name)) {
            ToastUtils.show(activity, "请输入姓名和身份证号");
            return;
        }
        // Example: name "A" with an 18-character ID stops here; a 19-character ID passes the later
        // check because 18 is only a minimum.
        if (name.length() < 2) {
            ToastUtils.show(activity, "请输入您的真实姓名");
            return;
        }
        if (card.length() < 18) {
            ToastUtils.show(activity, "请输入正确的身份证号");
            return;
        }
        // The name goes first, then the ID number.
        activity.mPresenter.verifyIdCard(name, card);
    }
}
