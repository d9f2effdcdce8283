package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxPayMoneyEntity {

    private String dayRealMoney;
    private String totalRealMoney;

    public String getDayRealMoney() {
        return dayRealMoney;
    }

    public void setDayRealMoney(String dayRealMoney) {
        this.dayRealMoney = dayRealMoney;
    }

    public String getTotalRealMoney() {
        return totalRealMoney;
    }

    public void setTotalRealMoney(String totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }
}
