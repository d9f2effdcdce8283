package com.dalsalor.compat_component.mvp.model.entity;

/**
 * The answer to a withdrawal or a transfer into income: the income left afterwards.
 */
public class WithdrawResult extends BaseResult {

    private String allprofit;

    public String getAllprofit() {
        return allprofit;
    }

    public void setAllprofit(String allprofit) {
        this.allprofit = allprofit;
    }
}
