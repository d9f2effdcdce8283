package com.dalsalor.compat_component.mvp.model.entity;

/**
 * The user's withdrawable income (可提现收入), as text.
 */
public class KTXR extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
