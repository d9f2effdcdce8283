/*
 * Holds one download URL together with its retry state: tryNext counts attempts up to reTrytimes
 * and delayTime gives the wait in seconds before the next one. The apk file name is derived from
 * the URL by MD5, so the same URL always maps to the same file.
 */
package com.dalsalor.common.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Request {

    private String url;

    /**
     * Total attempts including the first: currentTimes starts at 1, so the default allows 4
     * retries.
     */
    private int reTrytimes = 5;

    private int currentTimes = 1;

    private boolean canceled = false;


    private IDownloadListener listener;

    private String apkName;


    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getReTrytimes() {
        return reTrytimes;
    }

    public void setReTrytimes(int reTrytimes) {
        this.reTrytimes = reTrytimes;
    }


    public IDownloadListener getListener() {
        return listener;
    }

    public void setListener(IDownloadListener listener) {
        this.listener = listener;
    }

    public int getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(int currentTimes) {
        this.currentTimes = currentTimes;
    }

    /**
     * With the defaults, calls raise currentTimes 1→2→3→4→5 and return true four times, then
     * return false without changing it.
     */
    public boolean tryNext() {
        if (this.currentTimes < reTrytimes) {
            this.currentTimes++;
            return true;
        }
        return false;

    }

    /**
     * Seconds, chosen by the attempt number that tryNext has just set: 2→5, 3→10, 4→20, 5→40; any
     * other value, including 1, gives 0.
     */
    public long delayTime() {
        if (this.currentTimes == 2) {
            return 5;
        } else if (this.currentTimes == 3) {
            return 10;
        } else if (this.currentTimes == 4) {
            return 20;
        } else if (this.currentTimes == 5) {
            return 40;
        } else {
            return 0;
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * Computed from url on every call; the apkName field is not read here.
     */
    public String getApkName() {
       String  tempName =stringToMD5(url);
        return  tempName+".apk";


    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }
    /**
     * Lowercase hex, two digits per byte with a zero pad (0x0a gives "0a"), so 32 characters; null
     * if MD5 or UTF-8 is not available.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        for (byte secretByte : secretBytes) {
            int value = 0xff & secretByte;
            if (value < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(value));
        }
        return md5code.toString();
    }

}
