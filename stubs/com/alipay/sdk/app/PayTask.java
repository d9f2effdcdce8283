// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a payment service not rebuilt: every
// payment answers unpaid, resultStatus "6001" (cancelled by the user). Only a test may give a paid
// result, through setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the result the next payments answer (null: back to unpaid). */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    /** No Alipay app hands back an apply id here. */
    public String transferDataByScheme(String externToken, String orderInfo) {
        return null;
    }
}
