/*
 * When the user confirms the cancel-order popup, this looks up the order entry at the gray
 * listener's position in its parent adapter's current listResult. It passes that entry's order id
 * to cancelOrder on whichever of five order-list presenter types the adapter holds. Dismissing the
 * popup goes to onCancel, which does nothing, so no request is sent.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListAllPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListFinishPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitDeliveryPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitPayPresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitReceivePresenter;

public final class CancelConfirmListener implements ActionCallback {
    /**
     * Gives access both to the adapter, for its presenter and list, and to the row position fixed
     * when the row was bound.
     */
    public final GrayButtonClickListener grayListener;

    public CancelConfirmListener(GrayButtonClickListener listener) {
        this.grayListener = listener;
    }

    @Override
    public void onConfirm() {
        PropTradeListAdapter parentAdapter = grayListener.parentAdapter;
        // Each presenter type is tested with its own if, so a presenter of none of these types
        // sends no cancel request.
        if(parentAdapter.presenter instanceof PropTradeListAllPresenter){
            ((PropTradeListAllPresenter) parentAdapter.presenter).cancelOrder(
                    parentAdapter.listResult.getDataPage().getResult().get(grayListener.position).getOrderId());
        }
        if(parentAdapter.presenter instanceof PropTradeListWaitPayPresenter){
            ((PropTradeListWaitPayPresenter) parentAdapter.presenter).cancelOrder(
                    parentAdapter.listResult.getDataPage().getResult().get(grayListener.position).getOrderId());
        }
        if(parentAdapter.presenter instanceof PropTradeListWaitDeliveryPresenter){
            ((PropTradeListWaitDeliveryPresenter) parentAdapter.presenter).cancelOrder(parentAdapter.listResult.getDataPage().getResult().get(grayListener.position).getOrderId());
        }

        if(parentAdapter.presenter instanceof PropTradeListWaitReceivePresenter){
            ((PropTradeListWaitReceivePresenter) parentAdapter.presenter).cancelOrder(parentAdapter.listResult.getDataPage().getResult().get(grayListener.position).getOrderId());
        }
        if(parentAdapter.presenter instanceof PropTradeListFinishPresenter){
            ((PropTradeListFinishPresenter) parentAdapter.presenter).cancelOrder(parentAdapter.listResult.getDataPage().getResult().get(grayListener.position).getOrderId());
        }

    }

    @Override
    public void onCancel() {
        // 取消操作不需要实现
    }
}
