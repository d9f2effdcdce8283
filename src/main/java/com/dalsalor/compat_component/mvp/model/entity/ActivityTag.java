/*
 * Holds a tag name and an integer type, with plain accessors and one type check.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * 活动标签实体类
 */

public class ActivityTag {

    private String activityTagName;
    private int activityTagType;

    public ActivityTag() {
    }

    public ActivityTag(String activityTagName, int activityTagType) {
        this.activityTagName = activityTagName;
        this.activityTagType = activityTagType;
    }

    /**
     * Appending "" means a null name comes back as the text "null" rather than null.
     */
    public String getActivityTagName() {
        return activityTagName + "";
    }

    public void setActivityTagName(String activityTagName) {
        this.activityTagName = activityTagName;
    }

    public int getActivityTagType() {
        return activityTagType;
    }

    public void setActivityTagType(int activityTagType) {
        this.activityTagType = activityTagType;
    }


    /**
     * True only for type 1; any other value, including the default 0, gives false.
     */
    public boolean isTypeOne() {
        return activityTagType == 1;
    }
}
