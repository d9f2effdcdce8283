package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer whose data is a number (a count, a state such as 1 = followed).
 */
public class BaseIntResult extends BaseResult {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
