/*
 * Handles the buttons of the refund-warning popup. Cancel does nothing, and OK sends the order id
 * of the row at the fragment's selectedPosition to the presenter's judgerOrderRequest.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import com.dalsalor.compat_component.app.utils.ActionCallback;

import com.dalsalor.common_component.utils.ToastUtils;

public final class ConfirmRefundCallback implements ActionCallback {
    public final ResultHandler handler;

    public ConfirmRefundCallback(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        PropTradeListFinishFragment propTradeListFinishFragment = this.handler.fragment;
        PropTradeListFinishFragment propTradeListFinishFragment2 = this.handler.fragment;
        // Without a loaded tradeResult there is no order to look up, so only the failure toast is
        // shown.
        if (propTradeListFinishFragment.tradeResult != null) {
            propTradeListFinishFragment2.mPresenter.judgerOrderRequest(propTradeListFinishFragment2.tradeResult.getDataPage().getResult().get(propTradeListFinishFragment2.selectedPosition).getOrderId());
        } else {
            ToastUtils.show(0, PropTradeListFinishFragment.NO_NO_CLOSE, propTradeListFinishFragment2.getActivity());
        }
    }
}
