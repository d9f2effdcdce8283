/*
 * Singleton config for the "ui" process, created lazily when InstanceHolder is first loaded.
 * readFromSerialString parses with the "push" argument fixed.
 */
package com.qiyukf.nimlib.config;

public class SDKConfigUI extends SDKConfig {

    public static SDKConfigUI getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String process() {
        return "ui";
    }

    public void readFromSerialString(String str) {
        super.readFromSerialString(str, "push");
    }

    public static class InstanceHolder {

        private static final SDKConfigUI instance = new SDKConfigUI();

        private InstanceHolder() {
        }
    }
}
