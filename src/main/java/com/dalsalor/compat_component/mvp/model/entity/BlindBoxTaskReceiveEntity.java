/*
 * Holds a prop icon, two counts (num and vipNum) and an award type, each with a getter and setter.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxTaskReceiveEntity {

    private String propIcon;
    /**
     * The counts are ints, so a missing value reads 0, the same as a real zero.
     */
    private int num;
    private int vipNum;
    private int awardType;

    public String getPropIcon() {
        return propIcon;
    }

    public void setPropIcon(String propIcon) {
        this.propIcon = propIcon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getVipNum() {
        return vipNum;
    }

    public void setVipNum(int vipNum) {
        this.vipNum = vipNum;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }
}
