/*
 * Gathers one blind-box task view: a task id, a sign-in status, the days as BlindBoxDayEntity
 * rows, and two lists of BlindBoxTaskEntity, one for daily tasks and one for limited-time ones.
 * All are plain fields with getter and setter pairs.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import java.util.List;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class BlindBoxTaskDetailsEntity {

    private String taskId;
    private int signInStatus;
    /**
     * Each of the three lists may be null or empty, so a screen showing them should check before
     * iterating.
     */
    private List<BlindBoxDayEntity> dayList;
    private List<BlindBoxTaskEntity> dayTaskList;
    private List<BlindBoxTaskEntity> limitTimeTaskList;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    public List<BlindBoxDayEntity> getDayList() {
        return dayList;
    }

    public void setDayList(List<BlindBoxDayEntity> dayList) {
        this.dayList = dayList;
    }

    public List<BlindBoxTaskEntity> getDayTaskList() {
        return dayTaskList;
    }

    public void setDayTaskList(List<BlindBoxTaskEntity> dayTaskList) {
        this.dayTaskList = dayTaskList;
    }

    public List<BlindBoxTaskEntity> getLimitTimeTaskList() {
        return limitTimeTaskList;
    }

    public void setLimitTimeTaskList(List<BlindBoxTaskEntity> limitTimeTaskList) {
        this.limitTimeTaskList = limitTimeTaskList;
    }
}
