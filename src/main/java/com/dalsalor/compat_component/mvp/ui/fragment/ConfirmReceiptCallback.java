package com.dalsalor.compat_component.mvp.ui.fragment;

import com.dalsalor.compat_component.app.utils.ActionCallback;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Runs when the user accepts the plain receipt popup; cancel does nothing.
 */
public final class ConfirmReceiptCallback implements ActionCallback {
    public final ResultHandler handler;

    public ConfirmReceiptCallback(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        PropTradeListFinishFragment propTradeListFinishFragment = this.handler.fragment;
        PropTradeListFinishFragment propTradeListFinishFragment2 = this.handler.fragment;
        // With no loaded list there is no order id to send, so the user is asked to refresh
        // instead.
        if (propTradeListFinishFragment.tradeResult != null) {
            propTradeListFinishFragment2.d.judgerOrderRequest(propTradeListFinishFragment2.tradeResult.getDataPage().getResult().get(propTradeListFinishFragment2.selectedPosition).getOrderId());
        } else {
            ToastUtils.show(0, PropTradeListFinishFragment.NO_NO_CLOSE, propTradeListFinishFragment2.getActivity());
        }
    }
}
