/*
 * Fans out per-URL download events to every HttpDownloadInfo registered for that URL with
 * HttpDownloadManager, delivering them on the shared UI handler. Each event takes a snapshot of
 * the manager's list, then on the UI thread skips canceled entries and calls each remaining
 * listener. On success, the temporary file is first placed at every distinct save path, and only
 * then do onOK listeners run. Progress events are throttled to one per 200 ms and also update the
 * manager's HttpDownloadState.
 */
package com.qiyukf.basesdk.net.http.download;

import android.os.Handler;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.Handlers;
import com.qiyukf.basesdk.utils.file.AttachmentStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

class DownloadListenerWrapper implements DownloadListener {

    private static final Handler handler = Handlers.sharedUiHandler();

    private String tmpPath;

    private String url;

    /**
     * Time of the last progress event that was dispatched; starting at 0 lets the first progress
     * event through.
     */
    private long lastNotifyProgressTime = 0;

    public DownloadListenerWrapper(String url, String tmpPath) {
        this.url = url;
        this.tmpPath = tmpPath;
    }

    /**
     * Copies the manager's list so the UI-thread loop is not affected by later changes to it;
     * returns null when nothing is registered, and every caller then drops the event.
     */
    private List<HttpDownloadInfo> getDownloadInfoList(final String url) {
        List<HttpDownloadInfo> infoList = HttpDownloadManager.getInstance().getDownloadInfoList(url);
        if (infoList == null) {
            return null;
        }
        return new ArrayList<HttpDownloadInfo>(infoList);
    }

    private void onDownloadFail(final String url, final String err) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onFail(info, err);
                    }
                }
            }
        });
    }

    private void onDownloadGetLength(final String url, final long totalLength) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onGetLength(info, totalLength);
                    }
                }
            }
        });

    }

    private void onDownloadOK(final String url) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        // Runs on the calling thread before the post, so the files are already at their save paths
        // when onOK listeners run.
        saveFile(url, list);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onOK(info);
                    }
                }
            }
        });
    }

    private void onDownloadProgress(final String url, final long progress) {
        long now = System.currentTimeMillis();
        // Example: if the last dispatch was at 1000 ms, an event at 1150 is dropped and one at
        // 1200 passes; dropped values are never delivered later.
        if (now - lastNotifyProgressTime < 200) {
            // Prevent UI refresh Frequency
            return;
        }
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        // Updated only after a list is found, so an event with no registered infos does not start
        // a new 200 ms window.
        lastNotifyProgressTime = now;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onProgress(info, progress);
                    }
                }
                // Stored progress is updated after listeners are notified, on the UI thread.
                HttpDownloadState state = HttpDownloadManager.getInstance().getState(url);
                if (state != null) {
                    state.updateProgress(progress);
                }
            }
        });
    }

    private void onDownloadStart(final String url) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onStart(info);
                    }
                }
            }
        });
    }

    /**
     * A throwing listener ends the rest of that batch, but the exception is logged instead of
     * escaping into the handler's looper.
     */
    private void runOnUIThread(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    NimLog.i("RES", "download listener exception: " + t.getMessage());
                }
            }
        });
    }

    /**
     * Synchronized so two completions handled by the same wrapper do not move or copy the
     * temporary file at the same time.
     */
    private synchronized void saveFile(final String url, List<HttpDownloadInfo> list) {
        // Collapses infos that share a save path, so each path is written once.
        HashSet<String> pathSet = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            HttpDownloadInfo info = list.get(i);
            pathSet.add(info.getSavePath());
        }

        // Every path but the last is copied and the last gets the move, which consumes tmpPath;
        // for three paths that is copy, copy, move. HashSet order decides which path is moved, and
        // an empty set leaves the temporary file in place.
        int index = 0;
        for (String targetPath : pathSet) {
            index++;
            if (index == pathSet.size()) {
                AttachmentStore.move(tmpPath, targetPath);
            } else {
                AttachmentStore.copy(tmpPath, targetPath);
            }
        }
    }

    @Override
    public void onFail(String url, String err) {
        onDownloadFail(url, err);
    }

    @Override
    public void onFault(String url, Throwable tr) {
        // Only the throwable's message reaches listeners.
        onDownloadFail(url, tr.getMessage());
    }

    @Override
    public void onGetContentLength(String url, long totalLength) {
        onDownloadGetLength(url, totalLength);
    }

    @Override
    public void onOK(String url) {
        onDownloadOK(url);
    }

    @Override
    public void onStart(String url) {
        onDownloadStart(url);
    }

    @Override
    public void onStatus(String url, long progress) {
        // Status events carry the progress value and go through the throttle.
        onDownloadProgress(url, progress);
    }
}
