/*
 * Holds three Strings with plain accessors, each stored as given and null until set. fullCoupon
 * and thresholdCoupon are independent, and nothing here relates one to the other.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class LotteryDescribeResult extends BaseResult {

    private String explain;
    private String fullCoupon;
    private String thresholdCoupon;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getFullCoupon() {
        return fullCoupon;
    }

    public void setFullCoupon(String fullCoupon) {
        this.fullCoupon = fullCoupon;
    }

    public String getThresholdCoupon() {
        return thresholdCoupon;
    }

    public void setThresholdCoupon(String thresholdCoupon) {
        this.thresholdCoupon = thresholdCoupon;
    }
}
