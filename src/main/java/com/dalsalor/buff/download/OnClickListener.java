/*
 * Handles a tap on a download button by first reporting an action label to the optional monitor
 * and then acting according to the task entity's status. A logged-out user always goes to
 * InstallHelper, whatever the status. A logged-in user may first be sent to a storage permission
 * request, and otherwise the click is dispatched to a helper or to DownloadCenter by status. The
 * status changes that go through the adapter also refresh that list row. The row index and the
 * adapter come from the longest constructor only.
 */
package com.dalsalor.buff.download;

import android.content.Context;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.common_component.utils.permission.BuffPermissionGroup;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import downloadaction.GuideDismissListener;
import downloadaction.PauseResumeHelper;
import downloadaction.InstallHelper;
import downloadaction.OpenGameHelper;
import downloadaction.ReloadingWebViewClient;

import java.util.Objects;

/**
 * 点击事件处理
 */
public class OnClickListener implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    DownloadTaskEntity bean;
    private IMonitor monitor;
    /**
     * Stays -1 with the two shorter constructors, which also leave the adapter null, so no row
     * refresh happens.
     */
    private int position = -1;
    private DownloadAdapter aDownloadAdapter;
    DownloadAdapter.Position pagePosition;


    /**
     * Leaves monitor and adapter null, so clicks are neither reported nor followed by a row
     * refresh.
     */
    public OnClickListener(Context context, DownloadTaskEntity bean) {
        this.mContext = context;
        this.bean = bean;
    }

    public OnClickListener(Context context, DownloadTaskEntity bean, IMonitor monitor) {
        this.mContext = context;
        this.bean = bean;
        this.monitor = monitor;
    }

    public OnClickListener(Context context, DownloadTaskEntity bean, IMonitor monitor, int pos, DownloadAdapter aDownloadAdapter,
                           DownloadAdapter.Position pagePosition) {
        this.mContext = context;
        this.bean = bean;
        this.monitor = monitor;
        this.position = pos;
        this.aDownloadAdapter = aDownloadAdapter;
        this.pagePosition = pagePosition;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The instrumentation agent is told of the click before any other branch runs.
        VdsAgent.onClick(this, v);
        // Logged out: PLAY, ORDER and NORMAL are reported with their labels, and then every
        // status, DOWNLOADING or FINISH included, goes to InstallHelper with 1 before returning.
        if (!AppParamsUtils.isLogin()) {
            if (DownloadStatus.PLAY == bean.getStatus()) {
                if (monitor != null) {
                    monitor.growinIo(bean, position, "直接玩");
                }
            } else if (DownloadStatus.ORDER == bean.getStatus()) {
                if (monitor != null) {
                    monitor.growinIo(bean, position, "预约");
                }
            } else if (bean.getStatus() == DownloadStatus.NORMAL) {
                if (monitor != null) {
                    monitor.growinIo(bean, position, "下载");
                }
            }
            new InstallHelper(mContext, 1).execute(bean);
            return;
        }

        boolean hasStoragePermission = Permission.INSTANCE.isGranted(v.getContext(), BuffPermissionGroup.STORAGE);

        // The storage check applies only when the download path equals the file path, and
        // Objects.equals also counts two nulls as equal. No callback is passed with the request,
        // so the user must tap again after granting.
        if (Objects.equals(Constant.DOWNLOAD_PATH, Constant.FILE_PATH) && !hasStoragePermission) {
            //请求存储权限
            Permission.INSTANCE.requestStoragePermission(v.getContext(), (kotlin.jvm.functions.Function0<kotlin.Unit>) null);
            return;
        }

        // Each branch reports its own label when a monitor is set, and then acts on the current
        // status.
        switch (bean.getStatus()) {
            case DownloadStatus.NORMAL:
            case DownloadStatus.NET_ERROR:
            case DownloadStatus.READY_ERROR:
            case DownloadStatus.FAILED:
                if (monitor != null) {
                    // FAILED, NET_ERROR and READY_ERROR are reported with the retry label, and
                    // NORMAL with the download label.
                    String triedText = (bean.getStatus() == DownloadStatus.FAILED || bean.getStatus() == DownloadStatus.NET_ERROR || bean.getStatus() == DownloadStatus.READY_ERROR) ?
                            "重试" : "下载";
                    monitor.growinIo(bean, position, triedText);
                }
                new GuideDismissListener(mContext, 0).execute(bean);
                // Marks the task READY_DOWN in the DownloadCenter singleton, keyed by the platform
                // id and the game id.
                DownloadCenter.getInstance(mContext).setStatus(bean.getPlatformId(), bean.getPfGameId(), DownloadStatus.READY_DOWN);
                if (aDownloadAdapter != null) {
                    // The row index is offset by getHeadCount(position); for example, position 2
                    // with a count of 1 refreshes row 3.
                    aDownloadAdapter.notifyItemChanged(aDownloadAdapter.getHeadCount(position) + position);
                }
                break;
            case DownloadStatus.DOWNLOADING:
                if (monitor != null) {
                    monitor.growinIo(bean, position, "暂停");
                }
                // PauseResumeHelper gets 0 for a downloading task and 1 for a paused one.
                new PauseResumeHelper(mContext, 0).execute(bean);
                if (aDownloadAdapter != null) {
                    aDownloadAdapter.notifyItemChanged(aDownloadAdapter.getHeadCount(position) + position);
                }
                break;
            case DownloadStatus.PAUSE:
                if (monitor != null) {
                    monitor.growinIo(bean, position, "继续");
                }
                new PauseResumeHelper(mContext, 1).execute(bean);
                if (aDownloadAdapter != null) {
                    aDownloadAdapter.notifyItemChanged(aDownloadAdapter.getHeadCount(position) + position);
                }
                break;
            // Logged in, FINISH uses InstallHelper with 0, whereas the logged-out path passes 1.
            case DownloadStatus.FINISH:
                if (monitor != null) {
                    monitor.growinIo(bean, position, "安装");
                }
                //安装
                new InstallHelper(mContext, 0).execute(bean);
                if (aDownloadAdapter != null) {
                    aDownloadAdapter.notifyItemChanged(aDownloadAdapter.getHeadCount(position) + position);
                }
                break;
            case DownloadStatus.PLAY:
                if (monitor != null) {
                    monitor.growinIo(bean, position, "直接玩");
                }
                // GuideDismissListener gets 1 here and 0 in the download branch; PLAY does not
                // refresh the row.
                new GuideDismissListener(mContext, 1).execute(bean);
                break;
            case DownloadStatus.ORDER:
                if (monitor != null) {
                    monitor.growinIo(bean, position, "预约");
                }
                // The adapter is handed on as it is, so it can be null when one of the shorter
                // constructors was used.
                new ReloadingWebViewClient(mContext, aDownloadAdapter).execute(bean);
                break;
            case DownloadStatus.INSTANLLED:
                if (monitor != null) {
                    monitor.growinIo(bean, position, "打开");
                }
                new OpenGameHelper(mContext).execute(bean);
                break;
            case DownloadStatus.ORDERED:
                // ORDERED only logs, and no state is changed.
                LogUtils.e("RecommendListAdapter", "不做任何操作");
                break;
            case DownloadStatus.NOGAME:
                // The toast uses the application context rather than the stored context.
                ToastUtils.showToast(mContext.getApplicationContext(), "暂无法下载，正在安排上架游戏");
                //暂无法下载，正在安排上架游戏
                break;
            default:
                // Statuses that are not listed are only logged.
                LogUtils.e(TAG, "点击了不知道状态的下载按钮 " + bean.getStatus());
        }
    }
}
