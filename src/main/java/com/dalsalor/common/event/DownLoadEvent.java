package com.dalsalor.common.event;

/**
 * One step of a game download, posted on the "update_download_status" tag and sent to the server
 * as downloadStatus by ReportCenter. isFirstRequest, time and failReason ride along only with the
 * statuses that carry them.
 */
public class DownLoadEvent {

    public static final int DOWNLOAD_STATUS_BEGIN = 1;//开始下载
    public static final int DOWNLOAD_STATUS_FINISH = 2;//下载完成
    public static final int DOWNLOAD_STATUS_START_INSTALL = 3;//开始安装
    public static final int DOWNLOAD_STATUS_INSTALLED = 4;//安装完成
    public static final int DOWNLOAD_STATUS_FILED = 5;//下载失败
    public static final int DOWNLOAD_STATUS_PAUSE = 6;//暂停
    public static final int DOWNLOAD_STATUS_GOON = 7;//继续下载
    public static final int DOWNLOAD_STATUS_PACKGE_SUCCESS = 8;//分包成功
    public static final int DOWNLOAD_STATUS_PACKGE_ERROR = 9;//分包失败

    private String url;
    private int status;
    private int isFirstRequest;
    private long time;
    private String failReason;

    public DownLoadEvent() {
    }

    public DownLoadEvent(String url, int status) {
        this.url = url;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsFirstRequest() {
        return isFirstRequest;
    }

    public void setIsFirstRequest(int isFirstRequest) {
        this.isFirstRequest = isFirstRequest;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
