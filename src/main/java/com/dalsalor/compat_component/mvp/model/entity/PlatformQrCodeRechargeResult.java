package com.dalsalor.compat_component.mvp.model.entity;

import android.text.TextUtils;

/**
 * The state of a QR-code recharge order: the order, the code's content (param), how many seconds
 * the code stays valid and where the payment stands (0 waiting, 1 paying, 2 failed, 3 paid).
 */
public class PlatformQrCodeRechargeResult extends BaseResult {

    private String orderId;
    private int status;
    private String param;
    private long expireTime;

    public PlatformQrCodeRechargeResult() {
    }

    public PlatformQrCodeRechargeResult(String orderId, int status, String param, long expireTime) {
        this.orderId = orderId;
        this.status = status;
        this.param = param;
        this.expireTime = expireTime;
    }

    /** Whether this answer names another order than the one on screen, whose code is then stale. */
    public boolean isOrderIdExpire(String shownOrderId) {
        return !TextUtils.equals(orderId, shownOrderId);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isPaying() {
        return status == 1;
    }

    public boolean isPayFail() {
        return status == 2;
    }

    public boolean isPaySuccess() {
        return status == 3;
    }
}
