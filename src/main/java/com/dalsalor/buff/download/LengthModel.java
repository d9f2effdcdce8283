package com.dalsalor.buff.download;

/**
 * Largest total length reported for one download url, and how many times a short file made the
 * download start again.
 */
public class LengthModel {

    private String url;
    private long length;
    private int tryTimes;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }
}
