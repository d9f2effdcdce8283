/*
 * Holds three string constants that name the download broadcast actions and the download service
 * action.
 */
package com.dalsalor.buff.download;

public class DownLoadConstants {
    public static final String StartDownloadBoastAction = "com.dalsalor.buff.start.download.Boast.Action";
    public static final String IDownloadServiceAction = "com.dalsalor.buff.manage.IDownloadService";
    public static final String DownloadBoastAction = "com.dalsalor.buff.download.Boast.Action";


}
