/*
 * A response extending BaseResult that pairs a UserDataBean with a separate wechatOAuthOpenid
 * string. Both are plain get/set fields that stay null until set.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.common.db.entity.UserDataBean;

public class UserInfoResult extends BaseResult {

    private UserDataBean data;
    private String wechatOAuthOpenid;

    public String getWechatOAuthOpenid() {
        return wechatOAuthOpenid;
    }

    public void setWechatOAuthOpenid(String wechatOAuthOpenid) {
        this.wechatOAuthOpenid = wechatOAuthOpenid;
    }

    public UserDataBean getData() {
        return data;
    }

    public void setData(UserDataBean data) {
        this.data = data;
    }
}
