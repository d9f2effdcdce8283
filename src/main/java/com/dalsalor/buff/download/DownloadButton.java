/*
 * A download progress button bound to one DownloadTask and kept in line with the download
 * database. setDownloadTaskBean takes the task, position and monitor, copies stored progress onto
 * the task and calls setUpDownloadStatus. That method syncs the task fully from the database,
 * redraws through UIDownload and installs a new click listener. While the button is attached to a
 * window, a broadcast receiver forwards each download update to notifyProgress, which repeats the
 * sync only for the matching platform and game ids.
 */
package com.dalsalor.buff.download;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsalor.buff.app.DownloadBroadcastReceiver;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下载功能的按钮
 */
public class DownloadButton extends DownloadProgressButton {

    private Context mContext;
    private UIDownload uiDownload;

    private DownloadTask mDownloadTask;//当前按钮对应的item 数据bean
    private DownloadBroadcastReceiver mDownloadBroadcastReceiver;
    /**
     * Status codes that initDbBean resets to 0 when a task has no database record; the list is
     * filled once in init.
     */
    private List<Integer> dStatus = new ArrayList<>();

    private int position;

    /**
     * No-op default until setDownloadTaskBean supplies the monitor that the click listener
     * receives.
     */
    IMonitor mIMonitor = (task, status, message) -> {};

    public DownloadButton(Context context) {
        super(context);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setDownloadTaskBean(DownloadTask task, int p, IMonitor iMonitor) {
        mIMonitor = iMonitor;
        this.position = p;
        // The caller's task object itself is stored and changed by the syncs below, so it must not
        // be null.
        mDownloadTask = task;
        DownloadTask mDatabaseDownloadTask = DownloadCenter.getInstance(mContext).getTask(mDownloadTask.getPlatformId(), mDownloadTask.getPfGameId());
        if (mDatabaseDownloadTask != null) {
            mDownloadTask.setOffset(mDatabaseDownloadTask.getOffset());
            mDownloadTask.setTotal(mDatabaseDownloadTask.getTotal());
            mDownloadTask.setStatus(mDatabaseDownloadTask.getStatus());
        }

        setUpDownloadStatus();
    }

    private void init(Context context) {
        mContext = context;
        uiDownload = new UIDownload(context);

        dStatus.add(7);
        dStatus.add(2);
        dStatus.add(1);
        dStatus.add(11);
        dStatus.add(2);


    }

    protected void setUpDownloadStatus() {
        if (mDownloadTask == null) {
            return;
        }
        initDbBean(mDownloadTask);
        uiDownload.setDownloadStatus(this, mDownloadTask, ADownloadAdapter.Position.DEFAULT,"");
        // Each call replaces the previous click listener with one built from the current task,
        // monitor and position.
        setOnClickListener(new com.dalsalor.buff.download.OnClickListener(mContext, mDownloadTask, mIMonitor, position, null, ADownloadAdapter.Position.DEFAULT));
    }

    /**
     * 用数据库中的记录同步任务信息
     */
    protected void initDbBean(DownloadTask downloadTask) {
        DownloadTask mDatabaseDownloadTask = DownloadCenter.getInstance(mContext).getTask(downloadTask.getPlatformId(), downloadTask.getPfGameId());
        if (mDatabaseDownloadTask != null) { // 数据库存在
            downloadTask.setUrl(mDatabaseDownloadTask.getUrl());
            downloadTask.setTotal(mDatabaseDownloadTask.getTotal());
            downloadTask.setStatus(mDatabaseDownloadTask.getStatus());
            // Every field comes from the database record except the key, which is kept when the
            // task already has one.
            if (StringUtil.isEmpty(downloadTask.getKey())) {
                downloadTask.setKey(mDatabaseDownloadTask.getKey());
            }
            downloadTask.setPath(mDatabaseDownloadTask.getPath());
            downloadTask.setOffset(mDatabaseDownloadTask.getOffset());
            downloadTask.setPfGameId(mDatabaseDownloadTask.getPfGameId());
            downloadTask.setPlatformId(mDatabaseDownloadTask.getPlatformId());
            downloadTask.setPackageName(mDatabaseDownloadTask.getPackageName());
            downloadTask.setProgress(mDatabaseDownloadTask.getProgress());
        } else { // 恢复未开始
            downloadTask.setTotal(0L);
            downloadTask.setOffset(0L);
            // Statuses outside dStatus are kept. For example, a task with status 7 and no record
            // becomes 0, while status 5 stays 5.
            if (dStatus.contains(downloadTask.getStatus())) {
                downloadTask.setStatus(0);
            }
        }
    }

    private void regitstBroadcast() {
        mDownloadBroadcastReceiver = new DownloadBroadcastReceiver(mContext) {
            @Override
            public void onReceiveDownloader(DownloadTask downloadTask) {
                // Receives every download broadcast; notifyProgress discards the ones for other
                // tasks.
                DownloadButton.this.notifyProgress(downloadTask.getPlatformId(), downloadTask.getPfGameId());
            }
        };
        mDownloadBroadcastReceiver.registerReceiver();
    }

    public void notifyProgress(int platformId, int pfGameId) {
        if (mDownloadTask == null) {
            return;
        }
        if (platformId == mDownloadTask.getPlatformId() && pfGameId == mDownloadTask.getPfGameId()) {
            DownloadTask mDatabaseDownloadTask = DownloadCenter.getInstance(mContext).getTask(platformId, pfGameId);
            if (mDatabaseDownloadTask != null) {
                mDownloadTask.setOffset(mDatabaseDownloadTask.getOffset());
                mDownloadTask.setTotal(mDatabaseDownloadTask.getTotal());
                mDownloadTask.setStatus(mDatabaseDownloadTask.getStatus());

                setUpDownloadStatus();
            } else {
                // If a matching task has no record, this only logs, leaving the displayed state as
                // it was.
                LogUtils.e("", "没有找到对应的item platfromId " + platformId + "   pfgameid " + pfGameId);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach creates and registers a fresh receiver, which onDetachedFromWindow
        // unregisters, so the two stay paired.
        regitstBroadcast();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDownloadBroadcastReceiver != null)
            mDownloadBroadcastReceiver.unregisterReceiver();
        mDownloadBroadcastReceiver = null;
    }
}
