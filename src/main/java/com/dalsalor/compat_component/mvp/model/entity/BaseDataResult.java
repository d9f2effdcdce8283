package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer whose data is a plain string (a phone number, a share state, an id).
 */
public class BaseDataResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
