package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;

import java.util.Map;

/**
 * Runs the Alipay SDK payment of an order of the prop order list on a worker thread and hands the
 * result map to the list's payResultHandler as message `what`.
 */
public final class PropTradeAllPayRunnable implements Runnable {
    public final PropTradeListAllFragment fragment;
    public final int what;
    public final OrderPayResult payResult;

    public PropTradeAllPayRunnable(PropTradeListAllFragment fragment, int what, OrderPayResult payResult) {
        this.fragment = fragment;
        this.what = what;
        this.payResult = payResult;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(fragment.getActivity()).payV2(payResult.getData().getParam(), true);
        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        fragment.payResultHandler.sendMessage(msg);
    }
}
