/*
 * Same confirm action as ConfirmReceiveCallback, attached to the popup warning that the order
 * still has an open refund order; accepting asks the presenter to confirm receipt anyway.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import com.dalsalor.compat_component.app.utils.ActionCallback;

import com.dalsalor.common_component.utils.ToastUtils;

final class ConfirmReceiveRetryCallback implements ActionCallback {
    private final ReceiveConfirmHandler handler;
    ConfirmReceiveRetryCallback(ReceiveConfirmHandler handler) { this.handler = handler; }

    

    @Override
    public void onConfirm() {
        if (handler.fragment.result != null) {
            handler.fragment.mPresenter.confirmReceipt(handler.fragment.result.getDataPage().getResult().get(handler.fragment.position).getOrderId());
        } else {
            // Without a loaded list there is no order id to send, so only a failure toast appears.
            ToastUtils.show(0, "确认收货失败，请刷新再试", handler.fragment.getActivity());
        }
    }

    @Override
    public void onCancel() {

    }
}
