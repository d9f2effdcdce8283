/*
 * Extends BaseResult with two strings, phone and wechatOAuthOpenid, each with a plain getter and
 * setter; neither value is checked or transformed.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * 绑定微信返回结果
 */

public class BindWechatRsult extends BaseResult {

    private String phone;
    private String wechatOAuthOpenid;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechatOAuthOpenid() {
        return wechatOAuthOpenid;
    }

    public void setWechatOAuthOpenid(String wechatOAuthOpenid) {
        this.wechatOAuthOpenid = wechatOAuthOpenid;
    }
}
