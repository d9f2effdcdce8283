// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a payment service not rebuilt: every
// payment answers unpaid, resultStatus "6001" (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    /** An Alipay hand-over by scheme: nothing is paid, so no apply id comes back. */
    public synchronized String transferDataByScheme(String externToken, String orderInfo) {
        return null;
    }
}
