/*
 * Holds a balance, daily and yearly limits and a mobile number, all as strings passed through
 * plain getters and setters.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PlatformBalanceResult extends BaseResult {

    /**
     * The amounts are strings, so they can be shown as sent. Any comparison, such as a payment
     * against dailyLimit, needs a null check and parsing first.
     */
    private String balance;
    private String dailyLimit;
    private String yearlyLimit;
    private String mobileNo;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public String getYearlyLimit() {
        return yearlyLimit;
    }

    public void setYearlyLimit(String yearlyLimit) {
        this.yearlyLimit = yearlyLimit;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
