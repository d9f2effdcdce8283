package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;

import java.util.Map;

/**
 * Runs the Alipay SDK payment of an order on a worker thread and hands the result map to the buy
 * record screen's payResultHandler as message `what`.
 */
public final class PayThreadRunnable implements Runnable {
    public final BuyRecordDetailActivity activity;
    public final int what;
    public final OrderPayResult payResult;

    public PayThreadRunnable(BuyRecordDetailActivity activity, int what, OrderPayResult payResult) {
        this.activity = activity;
        this.what = what;
        this.payResult = payResult;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(payResult.getData().getParam(), true);
        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        activity.payResultHandler.sendMessage(msg);
    }
}
