/*
 * Holds one entry of the dayList in BlindBoxTaskDetailsEntity: an icon, a day name, a today flag,
 * a status and an amount.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxDayEntity {

    private String dayTaskPropIcon;
    private String dayName;
    /**
     * isToday is an int flag, not a boolean, and reads 0 when unset.
     */
    private int isToday;
    private int status;
    /**
     * num is text, so arithmetic needs a parse first; BlindBoxTaskReceiveEntity stores its num as
     * an int instead.
     */
    private String num;

    public String getDayTaskPropIcon() {
        return dayTaskPropIcon;
    }

    public void setDayTaskPropIcon(String dayTaskPropIcon) {
        this.dayTaskPropIcon = dayTaskPropIcon;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getIsToday() {
        return isToday;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
