/*
 * Confirm callback for the popup that also warns about an open refund. On confirm, it asks the
 * presenter to confirm receipt of the order at the fragment's selectedPosition, or shows a toast
 * if no result is loaded. Cancel does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.widget.Toast;

import com.dalsalor.compat_component.app.utils.ActionCallback;

import com.dalsalor.common_component.utils.ToastUtils;

public final class ReturnRefundCallback implements ActionCallback {
    public final MessageHandler messageHandler;

    public ReturnRefundCallback(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void onConfirm() {
        if (messageHandler.fragment.result != null) {
            // The list is read at confirm time, so the order id is whichever order sits at
            // selectedPosition then.
            messageHandler.fragment.mPresenter.confirmReceipt(messageHandler.fragment.result.getDataPage().getResult().get(messageHandler.fragment.selectedPosition).getOrderId());
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, "确认收货失败，请刷新再试", messageHandler.fragment.getActivity());
        }
    }

    @Override
    public void onCancel() {
    }
}
