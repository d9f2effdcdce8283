package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.ToastUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Real-name confirm: both fields are required, the name needs at least 2 characters and the id card number at least 18; then the identity is verified.
 */
public final class BuyAccountAuthConfirmClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;
    public final EditText cardInput;
    public final EditText nameInput;

    public BuyAccountAuthConfirmClickListener(BuyAccountActivity activity, EditText cardInput, EditText nameInput) {
        this.activity = activity;
        this.cardInput = cardInput;
        this.nameInput = nameInput;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        String card = cardInput.getText().toString();
        String name = nameInput.getText().toString();
        if (StringUtil.isEmpty(card) || StringUtil.isEmpty(name)) {
            ToastUtils.show(activity, "请输入姓名和身份证号");
            return;
        }
        if (name.length() < 2) {
            ToastUtils.show(activity, "请输入您的真实姓名");
            return;
        }
        if (card.length() < 18) {
            ToastUtils.show(activity, "请输入正确的身份证号");
            return;
        }
        activity.mPresenter.verifyIdentity(name, card);
    }
}
