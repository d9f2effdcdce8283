package com.dalsalor.common.utils;

/**
 * Values 0 to 7 equal the same-named fields in Constant, while 8 to 15 exist only here. Keep every
 * code in this class unique.
 */
public class DownloadStatus {

    //超值自选的游戏下载状态
    public static final int NORMAL = 0; //无状态,用户显示 特价游戏
    public static final int DOWNLOADING = 1;//下载中
    public static final int FINISH = 2;//下载完成
    public static final int INSTANLLED = 3;//已安装
    public static final int DELETE = 4;//删除
    public static final int FAILED = 5;//下载失败
    public static final int WAITING = 6;//等待下载
    public static final int PAUSE = 7;//暂停下载
    public static final int PLAY = 8;//非下载状态启动game

    public static final int ORDER = 9;//预约
    public static final int ORDERED = 10;//已经预约
    public static final int RECHARGE = 11;//充值
    public static final int NOGAME = 12;//进入专区
    public static final int READY_DOWN = 13;//准备下载
    public static final int NET_ERROR = 14;// 网络错误
    public static final int READY_ERROR = 15;// 准备错误
}
