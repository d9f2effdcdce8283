package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Confirm of the real-name popup on the recharge screen. Checks run in order: both fields filled,
 * a name of at least 2 characters, an ID of at least 18; the first failing one shows its toast.
 */
public final class VerifiedNameConfirmListener implements View.OnClickListener {
    public final RechargeBalanceActivity activity;
    public final EditText etCard;
    public final EditText etName;

    public VerifiedNameConfirmListener(RechargeBalanceActivity activity, EditText etCard, EditText etName) {
        this.activity = activity;
        this.etCard = etCard;
        this.etName = etName;
    }

    @Override
    public void onClick(View view) {
        String card = etCard.getText().toString();
        String name = etName.getText().toString();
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
        activity.mPresenter.verifyRealName(name, card);
    }
}
