package com.dalsalor.common.utils;

import java.io.File;

/**
 * 文件删除
 */
public class FileUtils {

    /** Deletes one file; false when it is absent or could not be deleted. */
    public static boolean deleteFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes a directory with everything in it. */
    public static boolean deleteDir(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        return deleteDir(new File(path));
    }

    public static boolean deleteDir(File dir) {
        if (!dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
