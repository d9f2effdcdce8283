package com.dalsalor.compat_component.mvp.ui.fragment;

import android.widget.Toast;

import com.dalsalor.compat_component.app.utils.ActionCallback;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Runs when the user accepts the plain receipt popup; cancel does nothing.
 * Built from a MessageHandler, it confirms receipt of the order at the fragment's
 * selectedPosition. With no loaded result it only shows a failure toast, and cancel does nothing.
 */
public final class ConfirmReceiptCallback implements ActionCallback {
    public ResultHandler handler;
    public MessageHandler messageHandler;

    public ConfirmReceiptCallback(ResultHandler handler) {
        this.handler = handler;
    }

    public ConfirmReceiptCallback(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (messageHandler != null) {
            if (messageHandler.fragment.result != null) {
                messageHandler.fragment.mPresenter.confirmReceipt(messageHandler.fragment.result.getDataPage().getResult().get(messageHandler.fragment.selectedPosition).getOrderId());
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "确认收货失败，请刷新再试", messageHandler.fragment.getActivity());
            }
            return;
        }
        PropTradeListFinishFragment propTradeListFinishFragment = this.handler.fragment;
        PropTradeListFinishFragment propTradeListFinishFragment2 = this.handler.fragment;
        // With no loaded list there is no order id to send, so the user is asked to refresh
        // instead.
        if (propTradeListFinishFragment.tradeResult != null) {
            propTradeListFinishFragment2.mPresenter.judgerOrderRequest(propTradeListFinishFragment2.tradeResult.getDataPage().getResult().get(propTradeListFinishFragment2.selectedPosition).getOrderId());
        } else {
            ToastUtils.show(0, PropTradeListFinishFragment.NO_NO_CLOSE, propTradeListFinishFragment2.getActivity());
        }
    }
}
