/*
 * Runs when the user accepts the plain receipt-confirm popup that ReceiveConfirmHandler shows, and
 * asks the presenter to confirm receipt of one order; cancelling does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import com.dalsalor.compat_component.app.utils.ActionCallback;

import com.dalsalor.common_component.utils.ToastUtils;

final class ConfirmReceiveCallback implements ActionCallback {
    private final ReceiveConfirmHandler handler;
    ConfirmReceiveCallback(ReceiveConfirmHandler handler) { this.handler = handler; }


    @Override
    public void onConfirm() {
        if (handler.fragment.result != null) {
            // The order id comes from the row at fragment.position, which onReceiptConfirm stored
            // before the popup opened.
            handler.fragment.mPresenter.confirmReceipt(handler.fragment.result.getDataPage().getResult().get(handler.fragment.position).getOrderId());
        } else {
            ToastUtils.show(0, "确认收货失败，请刷新再试", handler.fragment.getActivity());
        }
    }

    @Override
    public void onCancel() {

    }
}
