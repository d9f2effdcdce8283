/*
 * Declares five enum constants named after app channels.
 */
package com.dalsalor.compat_component.app;

public enum AppChannel {
        buff,yyb,baidu,toufang,yyb2
    }
