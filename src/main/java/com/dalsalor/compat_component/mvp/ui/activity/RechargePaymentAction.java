/*
 * A Kotlin Function0 that runs one of two recharge screen actions, chosen by type. Type 0 starts
 * payment for the stored pay-code result. Any other value opens a single-image gallery picker that
 * allows the camera and returns request code 188.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.utils.permission.PictureSelectorPermissionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;


public final class RechargePaymentAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int type;
    public final RechargeActivity activity;

    public RechargePaymentAction(RechargeActivity rechargeActivity, int i) {
        this.type = i;
        this.activity = rechargeActivity;
    }

    @Override // callbacks.Action
    public final kotlin.Unit invoke() {
        switch (this.type) {
            case 0:
                RechargeActivity rechargeActivity = this.activity;
                RechargePresenter presenter = rechargeActivity.mPresenter;
                // startPay is called only when both the presenter and balancePayCodeResult are
                // present. Otherwise nothing happens.
                if (presenter != null && rechargeActivity.balancePayCodeResult != null) {
                    presenter.startPay(rechargeActivity.balancePayCodeResult.getOrderId(), rechargeActivity.balancePayCodeResult.getAmount());
                }
                return kotlin.Unit.INSTANCE;
            default:
                RechargeActivity rechargeActivity2 = this.activity;
                // The image is compressed. A 1:1 aspect ratio is set but crop is not enabled, and
                // the picked image comes back in the activity's result for request code 188.
                PictureSelector.create(rechargeActivity2).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).isCamera(true).previewEggs(true).withAspectRatio(1, 1).setPermissionInterceptListener(new PictureSelectorPermissionHandler()).forResult(188);
                return kotlin.Unit.INSTANCE;
        }
    }
}
