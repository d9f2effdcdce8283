/*
 * Background thread that reports which installed user apps contain certain class-name fragments.
 * run lists apps through AppUtils.getInstalledApps and keeps non-system apps whose package name
 * contains a keyword from AppUtils.excludedPackageKeywords. It then opens each kept APK as a
 * DexFile and scans its class entries. It posts a comma-joined list of the matching app names on
 * EventBus with the tag "scan_finish". Start it with start so the scan runs off the calling
 * thread.
 */
package com.dalsalor.compat_component.app.utils;

import com.dalsalor.compat_component.app.utils.AppUtils.AppInfo;

import dalvik.system.DexFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 扫描包名含关键字的非系统应用，查找其中含 cocos2dx / unity3d / u3dplugin 类的应用，并发送其名称
 */
public final class PluginScanThread extends Thread {

    @Override
    public final void run() {
        // The thread is created without a Runnable, so Thread.run does nothing here.
        super.run();

        final List<AppInfo> appInfos = AppUtils.getInstalledApps();

        final List<AppInfo> userApps = new ArrayList<>();
        for (AppInfo ai :appInfos) {
            if (!ai.isSystemApp) {
                boolean isSuspApp = false;

                // 包名不为空
                if (ai.packageName != null) {
                    // Stops at the first matching keyword; one match is enough to keep the app.
                    for (String s : AppUtils.excludedPackageKeywords) {
                        if (ai.packageName.contains(s)) {
                            isSuspApp = true;
                            break;
                        }
                    }
                }
                if (isSuspApp) {
                    userApps.add(ai);
                }
            }


        }


        StringBuilder sb = new StringBuilder();
        for (AppInfo app : userApps) {
            DexFile dex = null;
            try {
                boolean isPlugin;
                // Any failure while opening or reading an APK is printed and that app is skipped;
                // the finally block still closes the DexFile if it was opened.
                dex = new DexFile(app.sourcePath);

                Enumeration<String> entries = dex.entries();
                isPlugin = false;
                while (entries.hasMoreElements()) {
                    final String next = entries.nextElement();

                    // Matching is by substring, so any class name containing one of the three
                    // fragments marks the app.
                    if (next.contains("cocos2dx") || next.contains("unity3d") || next.contains("u3dplugin")) {
                        isPlugin = true;
                        break;
                    }
                }
                if (isPlugin) {
                    sb.append(app.appName).append(",");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (dex != null) {
                    try {
                        dex.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }
        }

        // Drops the trailing comma, so "A,B," becomes "A,B"; U+FEFF characters and surrounding
        // whitespace are then removed, and no matches posts "".
        String s = sb.toString();
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
            s = s.replace("\uFEFF", "").trim();
        }
        s = s.replace("\uFEFF", "").trim();
        // Posted with the "scan_finish" tag, which subscribers match on.
        EventBus.getDefault().post(s, "scan_finish");

    }



}
