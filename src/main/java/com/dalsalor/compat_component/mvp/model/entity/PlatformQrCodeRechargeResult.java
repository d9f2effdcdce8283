package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PlatformQrCodeRechargeResult extends BaseResult {

    private boolean orderIdExpire;
    private String orderId;
    private String expireTime;
    private boolean isDisposed;
    private String param;
    private String isPaying;
    private boolean payFail;
    private boolean paySuccess;

    public boolean isOrderIdExpire() {
        return orderIdExpire;
    }

    public void setOrderIdExpire(boolean orderIdExpire) {
        this.orderIdExpire = orderIdExpire;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public boolean getIsDisposed() {
        return isDisposed;
    }

    public void setIsDisposed(boolean isDisposed) {
        this.isDisposed = isDisposed;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getIsPaying() {
        return isPaying;
    }

    public void setIsPaying(String isPaying) {
        this.isPaying = isPaying;
    }

    public boolean isPayFail() {
        return payFail;
    }

    public void setPayFail(boolean payFail) {
        this.payFail = payFail;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }
}
