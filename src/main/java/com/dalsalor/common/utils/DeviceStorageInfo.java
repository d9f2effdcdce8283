/*
 * Reads two device-wide totals in bytes: RAM through ActivityManager's MemoryInfo, and the
 * internal data partition's capacity through StatFs. Each method catches any exception, prints the
 * stack trace and returns 0.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 运行内存和机身内存
 */
public class DeviceStorageInfo {

    /**
     * 获取当前手机的RAM
     * 获得系统总内存，保存在MemoryInfo对象上
     **/
    public static long getTotalRAM(Activity activity) {
        long mTotalMemorySize = 0;
        try {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context
                    .ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(outInfo);
            // totalMem is in bytes; the Activity is only used to reach the system service.
            mTotalMemorySize = outInfo.totalMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTotalMemorySize;
    }

    /**
     * 获取当前手机ROM
     */
    public static long getTotalROM() {
        try {
            File internalRootDir = Environment.getDataDirectory();
            StatFs statFs = new StatFs(internalRootDir.getPath());
            long blockCountLong = statFs.getBlockCountLong();
            long blockSizeLong = statFs.getBlockSizeLong();
            // Capacity is block count times block size, e.g. 1,000,000 blocks of 4096 bytes gives
            // 4,096,000,000 bytes; this is total space, not free space.
            return blockCountLong * blockSizeLong;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
