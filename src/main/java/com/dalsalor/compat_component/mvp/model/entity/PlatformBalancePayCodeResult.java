/*
 * Holds four strings (mobileNo, amount, orderId and otpId) with plain getters and setters and no
 * checks.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PlatformBalancePayCodeResult extends BaseResult {

    private String mobileNo;
    private String amount;
    private String orderId;
    /**
     * otpId and orderId are separate values; this class neither links them nor checks them, and
     * either may be null.
     */
    private String otpId;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }
}
