/*
 * Lists the moments passed to listeners: SDK setup, main screen create and destroy, login and
 * logout.
 */
package com.dalsalor.buff.sdk.timing

enum class BuffTiming {

    /**
     * 初始化接入的SDK
     */
    INITIALIZE,

    /**
     * SDK初始化完成
     */
    INITIALIZED,

    /**
     * 主页面创建
     */
    MAIN_ACTIVITY_CREATE,
    MAIN_ACTIVITY_DESTROY,

    /**
     * 用户登录和登出
     */
    LOGIN,
    LOGOUT;

}
