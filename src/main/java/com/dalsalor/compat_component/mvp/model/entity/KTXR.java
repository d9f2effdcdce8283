package com.dalsalor.compat_component.mvp.model.entity;

/**
 * A row the screens read and fill, in the fields they use.
 */
public class KTXR {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
