/*
 * Extends BaseResult with a single double, payAmount, which is stored and returned without
 * rounding.
 */
package com.dalsalor.compat_component.mvp.model.entity;

public class GetConsumeNumResult extends BaseResult {


    private double payAmount;

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
