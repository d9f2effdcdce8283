/*
 * Describes a single activity type, with its name and whether it is selected, as one result object
 * rather than a list.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class WelfareListTypeResult extends BaseResult {

    private int activityType;
    private String activityName;
    /**
     * Starts false and changes only through setSelected or a direct write to the field.
     */
    private boolean selected;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
