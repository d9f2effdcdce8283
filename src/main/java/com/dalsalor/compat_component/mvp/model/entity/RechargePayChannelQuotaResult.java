package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class RechargePayChannelQuotaResult extends BaseResult {

    private String wxMoney;
    private String wxDayMoney;

    public String getWxMoney() {
        return wxMoney;
    }

    public void setWxMoney(String wxMoney) {
        this.wxMoney = wxMoney;
    }

    public String getWxDayMoney() {
        return wxDayMoney;
    }

    public void setWxDayMoney(String wxDayMoney) {
        this.wxDayMoney = wxDayMoney;
    }
}
