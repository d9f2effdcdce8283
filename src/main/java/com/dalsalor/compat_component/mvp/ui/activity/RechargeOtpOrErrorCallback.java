/*
 * A Kotlin callback that takes one value and acts in one of two ways, chosen by type. In type 0
 * the value is an OTP code. The callback closes the code dialog if it is showing, then submits an
 * OTP payment through the recharge presenter and shows a loading indicator. In any other type the
 * value is a message. It is shown as a short toast, and the balance recharge screen reloads its
 * data.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Dialog;
import android.widget.Toast;

import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;

import com.dalsalor.common_component.utils.ToastUtils;

public final class RechargeOtpOrErrorCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    /**
     * The value selects both the branch and how activity and the argument are cast.
     */
    public final int type;
    /**
     * This must be a RechargeActivity for type 0 and a RechargeBalanceActivity otherwise. Passing
     * the wrong one throws ClassCastException.
     */
    public final BuffBaseActivity activity;

    public RechargeOtpOrErrorCallback(BuffBaseActivity buffBaseActivity, int type) {
        this.type = type;
        this.activity = buffBaseActivity;
    }

    @Override // callbacks.BooleanCallback
    public final kotlin.Unit invoke(Object obj) {
        switch (this.type) {
            case 0:
                RechargeActivity rechargeActivity = (RechargeActivity) this.activity;
                String code = (String) obj;
                Dialog dialog = rechargeActivity.balanceCodeDialog;
                // The dialog is dismissed only if it exists and is visible, so this is safe to run
                // after the dialog has already closed.
                if (dialog != null && dialog.isShowing()) {
                    rechargeActivity.balanceCodeDialog.dismiss();
                }
                RechargePresenter presenter = rechargeActivity.mPresenter;
                // Without a presenter or a pay-code result nothing is submitted and no loader
                // appears.
                if (presenter != null && rechargeActivity.balancePayCodeResult != null) {
                    String orderId = rechargeActivity.createOrderResult.getData().getOrderId();
                    int payType = rechargeActivity.msgHelper.selectedType;
                    String extraInfo = rechargeActivity.extraInfo;
                    // The OTP id comes from the stored pay-code result. The order id comes from
                    // the created order, and the pay type from msgHelper's current selection.
                    presenter.payWithOtp(orderId, payType, "", rechargeActivity.balancePayCodeResult.getOtpId(), extraInfo, code);
                    // The loader is shown after the request is issued. It stays up until code
                    // elsewhere hides it.
                    UpingLoader.showLoading(rechargeActivity);
                }
                return kotlin.Unit.INSTANCE;
            default:
                RechargeBalanceActivity rechargeBalanceActivity = (RechargeBalanceActivity) this.activity;
                String message = (String) obj;
                // The toast is shown before the reload, so the message still appears even if the
                // reload changes the screen.
                ToastUtils.show(Toast.LENGTH_SHORT, message, rechargeBalanceActivity);
                rechargeBalanceActivity.reloadData();
                return kotlin.Unit.INSTANCE;
        }
    }
}
