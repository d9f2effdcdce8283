/*
 * Three connectivity states: Wi-Fi, mobile data, or no network at all.
 */
package com.dalsalor.compat_component.app.utils.NetworkListener;

public enum  NetWorkState {
    /**
     * wifi情况
     */
    WIFI,
    /**
     * GPRS
     */
    GPRS,
    /**
     * 没有网络
     */
    NONE;
}
