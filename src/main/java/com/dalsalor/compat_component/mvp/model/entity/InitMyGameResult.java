/*
 * Holds four values carried beside the BaseResult fields: two strings and two int flags, each
 * moved only through its own plain getter and setter with no defaulting, conversion or checks.
 */
package com.dalsalor.compat_component.mvp.model.entity;

/**
 * Extends BaseResult, so an instance also carries whatever fields and methods that class declares.
 */
public class InitMyGameResult extends BaseResult{

    private String appuserIp;
    private String fanchannel;
    /**
     * Both flags are ints and read 0 when unset. The two String fields read null.
     */
    private int onekeyLogin;
    private int openScreen;

    public String getAppuserIp() {
        return appuserIp;
    }

    public void setAppuserIp(String appuserIp) {
        this.appuserIp = appuserIp;
    }

    public String getFanchannel() {
        return fanchannel;
    }

    public void setFanchannel(String fanchannel) {
        this.fanchannel = fanchannel;
    }

    public int getOnekeyLogin() {
        return onekeyLogin;
    }

    public void setOnekeyLogin(int onekeyLogin) {
        this.onekeyLogin = onekeyLogin;
    }

    public int getOpenScreen() {
        return openScreen;
    }

    public void setOpenScreen(int openScreen) {
        this.openScreen = openScreen;
    }
}
