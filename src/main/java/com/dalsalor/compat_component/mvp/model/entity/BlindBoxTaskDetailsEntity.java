package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxTaskDetailsEntity {

    private String taskId;
    private String signInStatus;
    private List<String> dayList;
    private List<String> dayTaskList;
    private List<String> limitTimeTaskList;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(String signInStatus) {
        this.signInStatus = signInStatus;
    }

    public List<String> getDayList() {
        return dayList;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }

    public List<String> getDayTaskList() {
        return dayTaskList;
    }

    public void setDayTaskList(List<String> dayTaskList) {
        this.dayTaskList = dayTaskList;
    }

    public List<String> getLimitTimeTaskList() {
        return limitTimeTaskList;
    }

    public void setLimitTimeTaskList(List<String> limitTimeTaskList) {
        this.limitTimeTaskList = limitTimeTaskList;
    }
}
