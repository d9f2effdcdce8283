/*
 * Holds one download's parameters (url, key, pid, pfgameid) and tracks its retry attempts. tryNext
 * moves the 1-based attempt counter currentTimes up to reTrytimes unless the request is canceled.
 * delayTime maps the current attempt to a wait value, so calling it after tryNext gives the delay
 * for the new attempt. getApkName derives a file name from the MD5 of the url, so equal urls give
 * equal names.
 */
package com.dalsalor.buff.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Request {

    public Request(String url, String key, int pid, int pfgameid) {
        this.url = url;
        this.key = key;
        this.pid = pid;
        this.pfgameid = pfgameid;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of plainText's UTF-8 bytes, or null if MD5 or
     * UTF-8 is unavailable.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").       //pass it a byte array
                    digest(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        for (int i = 0; i < secretBytes.length; i++) {
            // Masking with 0xff maps signed bytes to 0–255, e.g. (byte) -1 becomes 255 and prints
            // as "ff".
            int tmp = secretBytes[i] & 0xff;
            // Values below 0x10 would print as a single digit, so a leading zero keeps two digits
            // per byte: 0x0a gives "0a", not "a".
            if (tmp < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(tmp));
        }
        return md5code.toString();
    }

    /**
     * Cap for currentTimes. With the default 5 and currentTimes starting at 1, tryNext returns
     * true four times.
     */
    private int reTrytimes = 5;

    private String url;
    private String apkName;
    private int currentTimes = 1;
    private boolean canceled = false;
    private String TAG = getClass().getSimpleName();
    private String key;
    private int pid;
    private int pfgameid;

    /**
     * Delay for the current attempt: 0 for attempt 1, then 5, 10, 20 and 40 for attempts 2 to 5,
     * and 0 beyond. Units are left to the caller.
     */
    public long delayTime() {
        if (currentTimes == 2)
            return 5;
        else if (currentTimes == 3)
            return 10;
        else if (currentTimes == 4)
            return 20;
        else if (currentTimes == 5)
            return 40;
        else return 0;
    }

    /**
     * Computed from url on every call, e.g. any url gives its 32 hex digits followed by ".apk".
     */
    public String getApkName() {
        String filePath = stringToMD5(url);
        return filePath + ".apk";
    }

    public int getCurrentTimes() {
        return currentTimes;
    }

    public String getKey() {
        return key;
    }

    public int getPfgameid() {
        return pfgameid;
    }

    public int getPid() {
        return pid;
    }

    public int getReTrytimes() {
        return reTrytimes;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setCurrentTimes(int currentTimes) {
        this.currentTimes = currentTimes;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPfgameid(int pfgameid) {
        this.pfgameid = pfgameid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReTrytimes(int reTrytimes) {
        this.reTrytimes = reTrytimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Cancellation wins over remaining attempts. At the defaults currentTimes goes 1→2→3→4→5, and
     * then false is returned without incrementing.
     */
    public boolean tryNext() {
        if (canceled) return false;
        if (currentTimes < reTrytimes) {
            currentTimes++;
            return true;
        } else return false;
    }
}
