/*
 * Holds two props, a lower one and a high one, each as an icon and a count, with a getter and
 * setter for every field.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxUserInfo {

    private String lowerPropIcon;
    /**
     * Counts are strings, so showing them needs no change, but any sum or comparison needs a parse
     * that copes with null or non-numeric text.
     */
    private String lowerPropNum;
    private String highPropNum;
    private String highPropIcon;

    public String getLowerPropIcon() {
        return lowerPropIcon;
    }

    public void setLowerPropIcon(String lowerPropIcon) {
        this.lowerPropIcon = lowerPropIcon;
    }

    public String getLowerPropNum() {
        return lowerPropNum;
    }

    public void setLowerPropNum(String lowerPropNum) {
        this.lowerPropNum = lowerPropNum;
    }

    public String getHighPropNum() {
        return highPropNum;
    }

    public void setHighPropNum(String highPropNum) {
        this.highPropNum = highPropNum;
    }

    public String getHighPropIcon() {
        return highPropIcon;
    }

    public void setHighPropIcon(String highPropIcon) {
        this.highPropIcon = highPropIcon;
    }
}
