/*
 * Holds three string values, vip, power and condition, which are passed together to the
 * constructor and can each be read or replaced afterwards through their own getter and setter.
 */
package com.dalsalor.buff.mvp.model.entity;

public class VipAndPowerEntity {
    private String vip;
    private String power;
    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * This is the only constructor, so callers must supply all three values at once. It does no
     * checking, so a null is stored as given.
     */
    public VipAndPowerEntity(String vip, String power, String condition) {
        this.vip = vip;
        this.power = power;
        this.condition = condition;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
