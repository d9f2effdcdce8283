/*
 * Keeps every download task in a CopyOnWriteArrayList and mirrors each change to the task table
 * through one background thread, so after startup no caller waits on the database. Lookups scan
 * the list. addTask, deleteTask and the status methods first change the in-memory task, then queue
 * an insert, delete or update. The download manager reports by url through updateDownTask and
 * finishTask, and the network handlers call cancelAll and netSuccess. installed finds a task by
 * the package name that finishTask read from the file.
 */
package com.dalsalor.buff.download;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import androidx.core.content.ContextCompat;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common_component.receiver.GameDownloadReceiver;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import database.DatabaseProvider;

/**
 * 下载中心：所有下载任务的状态与进度。任务在内存里一份，同时写进数据库（写入在单独的线程上排队），
 * 进程重启后从数据库读回。任务按 platformId + pfGameId、key、url、本地路径或包名查找。
 */
public class DownloadCenter implements ICenter {

    private static final String TAG = "DownloadCenter";

    private static DownloadCenter instance;

    private final Context mContext;
    /**
     * Loops iterate a snapshot, so a task added or removed on another thread during a scan neither
     * throws nor appears in that scan.
     */
    private final List<DownloadTaskEntity> tasks = new CopyOnWriteArrayList<>();
    /**
     * One thread, so queued writes run in the order they were submitted: the delete that addTask
     * queues runs before the insert queued after it.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    private DownloadCenter(Context context) {
        // Only the application context is kept, since the single instance is held in a static
        // field for the life of the process.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // submit(...).get() blocks the calling thread until the load ends; on any failure the list
        // stays empty and the center starts without stored tasks.
        try {
            // Room refuses queries on the main thread, so the first load runs on the db thread.
            tasks.addAll(dbExecutor.submit(() -> DatabaseProvider.getInstance().getTaskDao().all()).get());
        } catch (Exception e) {
            LogUtils.e(TAG, "读取下载任务失败 " + e);
        }
        // 下载任务广播由 GameDownloadReceiver 处理（状态、通知、任务流）
        ContextCompat.registerReceiver(mContext, new GameDownloadReceiver(),
                new IntentFilter("com.dalsalor.buff.DOWNLOAD_BROADCAST"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static DownloadCenter getInstance() {
        return getInstance(AppParamsUtils.getApplication());
    }

    /**
     * Only the first caller's context is used; later calls get the same instance whatever they
     * pass, so the receiver is registered once.
     */
    public static synchronized DownloadCenter getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadCenter(context);
        }
        return instance;
    }

    public DownloadTaskEntity getTask(int platformId, int pfGameId) {
        for (DownloadTaskEntity task : tasks) {
            if (task.getPlatformId() == platformId && task.getPfGameId() == pfGameId) {
                return task;
            }
        }
        return null;
    }

    /**
     * The url is the id that updateDownTask and finishTask receive; a null url gives null.
     */
    public DownloadTaskEntity getTask(String url) {
        if (url == null) return null;
        for (DownloadTaskEntity task : tasks) {
            if (url.equals(task.getUrl())) {
                return task;
            }
        }
        return null;
    }

    public DownloadTaskEntity getTaskByKey(String key) {
        if (key == null) return null;
        for (DownloadTaskEntity task : tasks) {
            if (key.equals(task.getKey())) {
                return task;
            }
        }
        return null;
    }

    public DownloadTaskEntity getTaskByPackName(String packageName) {
        if (packageName == null) return null;
        for (DownloadTaskEntity task : tasks) {
            if (packageName.equals(task.getPackageName())) {
                return task;
            }
        }
        return null;
    }

    @Override
    public DownloadTaskEntity getTaskByLocalPath(String path) {
        if (path == null) return null;
        for (DownloadTaskEntity task : tasks) {
            if (path.equals(task.getPath())) {
                return task;
            }
        }
        return null;
    }

    @Override
    public List<DownloadTaskEntity> all() {
        // A new list that holds the same task objects, so changes to them are visible to the
        // caller; allDownloading hands out copies instead.
        return new ArrayList<>(tasks);
    }

    /**
     * 未安装的任务（下载完成待安装的也在内），各为此刻的一份副本：下载中页拿前后两次的列表比较，同一个对象比不出进度和状态的变化
     */
    public List<DownloadTaskEntity> allDownloading() {
        List<DownloadTaskEntity> list = new ArrayList<>();
        for (DownloadTaskEntity task : tasks) {
            if (task.getStatus() != DownloadStatus.INSTANLLED) {
                list.add(task.copy());
            }
        }
        return list;
    }

    /**
     * Stores the task, replacing the one with the same platformId and pfGameId. A task without a
     * key gets one from its ids and the time, and a new task its creation time.
     */
    public void addTask(DownloadTaskEntity task) {
        // Example: platformId 3 and pfGameId 42 give a key of 3_42_ followed by the current
        // milliseconds.
        if (task.getKey() == null || task.getKey().isEmpty()) {
            task.setKey(task.getPlatformId() + "_" + task.getPfGameId() + "_" + System.currentTimeMillis());
        }
        if (task.getCreateTime() == 0) {
            task.setCreateTime(System.currentTimeMillis());
        }
        DownloadTaskEntity old = getTask(task.getPlatformId(), task.getPfGameId());
        // A different object for the same game is removed from memory and its row deleted before
        // the new one is stored.
        if (old != null && old != task) {
            tasks.remove(old);
            dbExecutor.execute(() -> DatabaseProvider.getInstance().getTaskDao().delete(old));
        }
        // A new object is inserted, and the row id from the insert is set on the database thread;
        // passing the stored object itself only updates its row.
        if (old != task) {
            tasks.add(task);
            dbExecutor.execute(() -> task.setId(DatabaseProvider.getInstance().getTaskDao().insert(task)));
        } else {
            save(task);
        }
    }

    /**
     * A null or unknown key does nothing.
     */
    public void deleteTask(String key) {
        DownloadTaskEntity task = getTaskByKey(key);
        if (task != null) {
            tasks.remove(task);
            dbExecutor.execute(() -> DatabaseProvider.getInstance().getTaskDao().delete(task));
        }
    }

    public void setStatus(int platformId, int pfGameId, int status) {
        DownloadTaskEntity task = getTask(platformId, pfGameId);
        if (task != null) {
            task.setStatus(status);
            save(task);
        }
    }

    /**
     * 分包失败（15）
     */
    public void packFail(int platformId, int pfGameId) {
        setStatus(platformId, pfGameId, DownloadStatus.READY_ERROR);
    }

    /**
     * 安装完成（3）
     */
    public void installed(String packageName) {
        DownloadTaskEntity task = getTaskByPackName(packageName);
        if (task != null) {
            task.setStatus(DownloadStatus.INSTANLLED);
            save(task);
        }
    }

    /**
     * 网络断开：停下正在下载和排队的任务，记为网络中断（14）
     */
    public void cancelAll() {
        // Only running or queued tasks are cancelled and marked NET_ERROR; tasks in other states
        // keep their status.
        for (DownloadTaskEntity task : tasks) {
            if (task.getStatus() == DownloadStatus.DOWNLOADING || task.getStatus() == DownloadStatus.READY_DOWN) {
                YPDownLoadManager.getInstance(mContext).cancel(task.getUrl());
                task.setStatus(DownloadStatus.NET_ERROR);
                save(task);
            }
        }
    }

    /**
     * 网络恢复：网络中断（14）的任务重新排队下载
     */
    public void netSuccess() {
        for (DownloadTaskEntity task : tasks) {
            // A task without a url cannot be requested again, so it stays at NET_ERROR.
            if (task.getStatus() == DownloadStatus.NET_ERROR && task.getUrl() != null) {
                task.setStatus(DownloadStatus.READY_DOWN);
                save(task);
                // The request carries the task's own url, key and ids, so the manager's later
                // reports find this same task by url.
                YPDownLoadManager.getInstance(mContext)
                        .enqueue(new Request(task.getUrl(), task.getKey(), task.getPlatformId(), task.getPfGameId()));
            }
        }
    }

    /**
     * id is the task's url. progress keeps the bytes fetched since the previous update, which the
     * notification shows as speed.
     */
    @Override
    public void updateDownTask(String id, int status, long startPog, long endPog) {
        DownloadTaskEntity task = getTask(id);
        if (task == null) return;
        // Example: offset 1000 and startPog 1500 give progress 500; if startPog falls below the
        // old offset, as when a download starts over, progress is 0 instead of negative.
        task.setProgress((int) Math.max(0, startPog - task.getOffset()));
        task.setStatus(status);
        // startPog becomes the base for the next difference.
        task.setOffset(startPog);
        task.setTotal(endPog);
        save(task);
    }

    /**
     * pid is the task's url. The task becomes "install" (2) with the file's path, size and the
     * package name read from the archive.
     */
    @Override
    public void finishTask(String pid, File file) {
        DownloadTaskEntity task = getTask(pid);
        if (task == null) return;
        task.setStatus(DownloadStatus.FINISH);
        task.setPath(file.getAbsolutePath());
        task.setOffset(file.length());
        task.setTotal(file.length());
        task.setProgress(0);
        // getPackageArchiveInfo gives null when the file can't be read as a package; the task then
        // keeps whatever package name it had before.
        PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (info != null) {
            task.setPackageName(info.packageName);
        }
        save(task);
    }

    /**
     * Every change ends here; the update is queued behind earlier writes, so it runs after the
     * insert of a newly added task.
     */
    private void save(DownloadTaskEntity task) {
        dbExecutor.execute(() -> DatabaseProvider.getInstance().getTaskDao().update(task));
    }
}
