// Stand-in for the Alipay SDK's obfuscated result-status enum (com.alipay.sdk.app.j_2), a payment
// service not rebuilt: the result codes of a payment and their messages. h = code, i = message,
// a(int) = the status of a code (FAILED for an unknown one).
package com.alipay.sdk.app;

public enum j_2 {
    SUCCEEDED(9000, "处理成功"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接异常"),
    PAY_WAITTING(8000, "支付结果确认中");

    public final int h;
    public final String i;

    j_2(int code, String message) {
        this.h = code;
        this.i = message;
    }

    public static j_2 a(int code) {
        for (j_2 status : values()) {
            if (status.h == code) {
                return status;
            }
        }
        return FAILED;
    }
}
