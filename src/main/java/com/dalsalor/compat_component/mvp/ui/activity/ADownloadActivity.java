/*
 * Base activity for screens that draw per-game download progress. onCreate creates the UIDownload
 * helper, fills the list of statuses to reset, and registers a DownloadBroadcastReceiver;
 * onDestroy unregisters it. The receiver passes each update to notifyProgress while
 * canDrawProgress allows it. Subclasses look up or create a DownloadTaskEntity by platform and
 * game id, and updateDownloadStatus or updateDownloadStatusAt copies the DownloadCenter's state
 * into it before handing it to uiDownload to render on an IProgress. Every lookup reads the
 * DownloadCenter singleton.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.dalsalor.buff.app.DownloadBroadcastReceiver;
import com.dalsalor.buff.download.DownloadAdapter;
import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.IMonitor;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.download.OnClickListener;
import com.dalsalor.buff.download.UIDownload;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.common.widget.IProgress;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class ADownloadActivity<P extends IPresenter> extends BuffBaseActivity<P>
        implements IMonitor, IUIProgress {


    private DownloadBroadcastReceiver downloadReceiver;

    /**
     * Uses the runtime class name, so each concrete subclass gets its own tag.
     */
    protected String tag = getClass().getSimpleName();
    //列表项会反复修改这个状态，为了确保这个状态每次都正确，需要在这里处理一下。列表项的状态，下面的状态被取消后，其变更为未下载。
    private List<Integer> resettableStatuses = new ArrayList<Integer>();

    /**
     * Set in onCreate; the update methods use it, so they must not run before onCreate.
     */
    UIDownload uiDownload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiDownload = new UIDownload();

        // These are the statuses that syncTaskFromCenter resets to 0 when the center holds no
        // task; only contains() reads the list, so order does not matter.
        resettableStatuses.add(7);
        resettableStatuses.add(2);
        resettableStatuses.add(1);
        resettableStatuses.add(11);
        resettableStatuses.add(2);

        // Registration here pairs with the unregister in onDestroy.
        registerDownloadReceiver();
    }

    private void registerDownloadReceiver() {

        downloadReceiver = new DownloadBroadcastReceiver(this) {
            @Override
            public void onReceiveDownloader(DownloadTaskEntity task) {

                // Broadcasts that arrive while canDrawProgress is false are dropped, not queued.
                if (canDrawProgress()) {
                    notifyProgress(task.getPlatformId(), task.getPfGameId(), task.getOffset(), task.getTotal(), task.getStatus());
                }
            }
        };

        downloadReceiver.registerReceiver();
    }

    /**
     * Returns the center's task when one exists. Otherwise it returns a new entity with status 0
     * and the two ids, which is not added to DownloadCenter here.
     */
    protected DownloadTaskEntity getOrCreateTask(int platformid, int gameid) {
        DownloadTaskEntity task = DownloadCenter.getInstance(this).getTask(platformid, gameid);
        if (null == task) {
            task = new DownloadTaskEntity();
            task.setStatus(0);
            task.setPlatformId(platformid);
            task.setPfGameId(gameid);
        }
        return task;
    }

    @Override
    public void growinIo(DownloadTaskEntity mOldTask, int type, String errorReason) {

    }

    /**
     * 这个地方是下载进度，下载完毕后的进度条消失处理等操作。
     */
    public void drawProgress(IProgress bnt, int platformid, int gameid, long cursize, long totalsize, int status) {
        // If DownloadCenter has no task for these ids, nothing is redrawn.
        if (!canDrawProgress()) return;
        DownloadTaskEntity task = DownloadCenter.getInstance(this).getTask(platformid, gameid);
        if (task != null) {
            updateDownloadStatus(bnt, task);
        }
    }

    //此为当下载进度的状态需要同步下载中心的状态，例如进度，状态等的一致。
    protected void syncTaskFromCenter(DownloadTaskEntity task) {
        // Looks the task up by its own platform and game id.
        DownloadTaskEntity _task = DownloadCenter.getInstance(this).getTask(task.getPlatformId(), task.getPfGameId());

        if (_task != null) {
            // Copies the center's state field by field into the caller's object, so whoever holds
            // this instance sees the current url, sizes, status, path and ids.
            task.setUrl(_task.getUrl());
            task.setTotal(_task.getTotal());

            task.setStatus(_task.getStatus());
            task.setPath(_task.getPath());
            task.setOffset(_task.getOffset());
            task.setPfGameId(_task.getPfGameId());
            task.setPlatformId(_task.getPlatformId());
            task.setClassifygameId(_task.getClassifygameId());
        } else {
            // With no task in the center, the sizes are zeroed. For example, a task with offset
            // 500, total 1000 and status 11 becomes 0/0 with status 0, while a status not in
            // resettableStatuses keeps its value and only loses its sizes.
            task.setTotal(0L);
            task.setOffset(0L);

            if (resettableStatuses.contains(task.getStatus())) {
                task.setStatus(0);
            }
        }
    }

    protected void updateDownloadStatus(IProgress bnt, DownloadTaskEntity task){
        syncTaskFromCenter(task);
        // Uses the default position and an empty classify name; updateDownloadStatusAt is the
        // variant for callers that need both.
        uiDownload.setDownloadStatus(bnt, task, DownloadAdapter.Position.DEFAULT, "");
    }

    /**
     * 按指定位置与分类名刷新下载状态。
     */
     protected void updateDownloadStatusAt(IProgress bnt, DownloadTaskEntity task, DownloadAdapter.Position position, String classifyName){
        syncTaskFromCenter(task);
        uiDownload.setDownloadStatus(bnt, task, position, classifyName);
    }



    protected View.OnClickListener createClickListener(DownloadTaskEntity task) {
        // Each call returns a new listener for the given task, with this activity passed as both
        // the first and third argument.
        return new OnClickListener(this, task, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters so the receiver does not outlive the activity; the null check covers a
        // receiver that was never created.
        if (null != downloadReceiver) downloadReceiver.unregisterReceiver();
    }
}
