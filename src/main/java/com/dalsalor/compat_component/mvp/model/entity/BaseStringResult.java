package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer whose data is one string.
 */
public class BaseStringResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
