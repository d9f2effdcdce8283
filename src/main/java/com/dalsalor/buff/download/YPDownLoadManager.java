/*
 * Queues download requests by URL and runs at most MAX_DOWNLOAD_TASK of them at once as
 * DownloadTask jobs on a fixed thread pool. enqueue records the URL in urls and queue and calls
 * next when a slot is free. next pops one request, stores its task and request under the URL in
 * taskMap and requestMap, and starts it with the MD5-based apk name. The inner Listener, handed to
 * each task, holds the progress, failure, finish and cancel callbacks; they update DownloadCenter,
 * post EventBus events, broadcast intents limited to the app's own package, and drop the URL from
 * the maps so it can be queued again. runingTask counts slots in use, and lengthMap keeps the
 * largest total seen per URL so a finished file can be checked against it.
 */
package com.dalsalor.buff.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common.utils.ExcpUtil;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common_component.receiver.GameDownloadReceiver;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.data_component.enums.DownloadTaskAction;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.simple.eventbus.EventBus;

public class YPDownLoadManager {

    /**
     * Process-wide instance, created by getInstance or replaced through setInstance.
     */
    private static YPDownLoadManager instance;
    /**
     * Read once when the pool at the next field is built, and again on every enqueue; changing it
     * later does not resize the pool.
     */
    public static int MAX_DOWNLOAD_TASK = 10;
    public static String DOWNLOAD_DIR = Constant.DOWNLOAD_PATH;


    public ExecutorService exec = Executors
            .newFixedThreadPool(MAX_DOWNLOAD_TASK);

    public String TAG = "YPDownLoadManager";
    /**
     * All four maps and the set are keyed by download URL.
     */
    public Map<String, DownloadTask> taskMap = new HashMap<>();
    public Map<String, Request> requestMap = new HashMap<>();
    /**
     * URLs that are queued, running or waiting for a retry; enqueue uses it to drop duplicates.
     */
    public Set<String> urls = new HashSet<>();
    /**
     * Per URL, the largest total reported during the download plus the count of re-downloads for
     * short files; only finishDownload removes an entry.
     */
    private Map<String,LengthModel> lengthMap=new HashMap<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;

    private YPDownLoadManager(Context context) {
        this.mContext = context;
    }

    /**
     * The context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static YPDownLoadManager getInstance(Context context) {
        if (instance == null)
            instance = new YPDownLoadManager(context);
        return instance;
    }

    /**
     * The download center the main screen works with; tasks are looked up through it.
     */
    private DownloadCenter center;

    public void setCenter(DownloadCenter center) {
        this.center = center;
    }

    public static void setInstance(YPDownLoadManager instance) {
        YPDownLoadManager.instance = instance;
    }

    /**
     * Returns the URL as the task key, or null when it does not start with "http" (https passes
     * too); a URL already known returns at once without a second queue entry.
     */
    public String enqueue(Request request) {
        if (!request.getUrl().startsWith("http")) {
            LogUtils.e("xxx", "下载地址异常");
            return null;
        }
        LogUtils.e(TAG, "enqueue:" + request.getUrl());
        LogUtils.e(TAG, "runtask: " + runingTask);
        synchronized (this) {
            if (urls.contains(request.getUrl()))
                return request.getUrl();
            urls.add(request.getUrl());
            queue.add(request);
            // Each enqueue starts at most one request, so a free slot takes the oldest queued
            // request, not necessarily this one.
            if (runingTask < MAX_DOWNLOAD_TASK)
                next();
            LogUtils.e(TAG, "enqueue:" + queue.size());
        }
        return request.getUrl();
    }

    /**
     * True from enqueue until cancel or a Listener callback removes the URL, including while a
     * retry is waiting on its delay.
     */
    public boolean isExistTask(String url) {
        LogUtils.e(TAG,"isExistTask==" + url);
        for (String k : urls) {
            LogUtils.e(TAG,"-> " + k);
        }
        return urls.contains(url);

    }

    /**
     * Slots taken by started tasks; next raises it and the Listener callbacks and cancel lower it.
     */
    public int runingTask = 0;
    Queue<Request> queue = new LinkedBlockingQueue<>();
    Queue<String> cancelQueue = new LinkedBlockingQueue<>();

    /**
     * Starts at most one queued request per call and does nothing when the queue is empty.
     */
    private void next() {
        if (!queue.isEmpty()) {
            Request r = queue.poll();
            DownloadTask task = new DownloadTask(r.getUrl(), new Listener());
            runingTask++;
            // An older task for the same URL is cancelled before the new one replaces it in
            // taskMap, so the later canceled callback can tell that the URL has a live task again.
            DownloadTask tmp = taskMap.get(r.getUrl());
            if (tmp != null && !tmp.isCancelled()) {
                tmp.cancel(true);
            }
            taskMap.put(r.getUrl(), task);
            Request request=requestMap.get(r.getUrl());
            requestMap.put(r.getUrl(), r);
            LogUtils.e(TAG,r.getUrl()+"-"+r);
            LogUtils.e(TAG,r.getApkName());
            // The task gets the apk file name, which is the hex MD5 of the URL plus ".apk".
            task.executeOnExecutor(exec, r.getApkName());
            LogUtils.d(TAG, "" + r.getUrl());
        }
        LogUtils.d(TAG, "size="+requestMap.keySet().size());
    }


    /**
     * A started task is cancelled and its slot freed, but only if it was not already cancelled;
     * otherwise the URL is taken out of the waiting queue. The taskMap entry stays, and the task's
     * canceled callback clears the request.
     */
    public void cancel(String url) {
        LogUtils.e(TAG, "call cancel:" + url);
        DownloadTask tmp = taskMap.get(url);
        if (tmp != null && !tmp.isCancelled()) runingTask--;
        if (tmp != null) {
            tmp.cancel(true);
            urls.remove(url);
        } else {
            // LinkedBlockingQueue iterators are weakly consistent, so removing an element inside
            // this loop does not throw.
            for (Request r : queue) {
                LogUtils.e(TAG, "call cancel =>" + r.getUrl());
                if (r.getUrl().equals(url)) {
                    queue.remove(r);
                    urls.remove(r.getUrl());
                    LogUtils.e(TAG, "remove =>" + r.getUrl());
                }
            }
        }

    }

    /**
     * Only marks the request as canceled and leaves the task running; onIOException reads the flag
     * so that a final failure does not set FAILED status.
     */
    public void cancelListener(String url) {
        LogUtils.e(TAG, "Call Cancel Listener:" + url);
        cancelQueue.add(url);
        synchronized (this) {
            nextCancel();
        }

    }

    /**
     * Recursion drains every pending URL; a URL without a request in requestMap is dropped.
     */
    private void nextCancel() {
        if (!cancelQueue.isEmpty()) {
            String url = cancelQueue.poll();
            Request request = requestMap.get(url);
            if (request != null) {
                request.setCanceled(true);
            }
            nextCancel();
        }
    }

    class Listener  {

        /**
         * Sends the same broadcast type 1 as progress updates, so receivers treat the start as
         * progress at the given offset.
         */
        public void startDown(String url, long offset, long total) {
            LogUtils.d(TAG, "startDown==" + url);
            LogUtils.d(TAG, "size="+requestMap.keySet().size());
            DownloadCenter.getInstance(mContext).updateDownTask(url, DownloadStatus.DOWNLOADING, offset, total);
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 1);
            bundle.putString("url", url);
            bundle.putInt("Game_Id", 0);
            bundle.putLong("offset", offset);
            bundle.putLong("total", total);
            intent.putExtras(bundle);
            mContext.sendBroadcast(intent);
        }

        /**
         * Keeps the largest total seen: totals of 1000 and then 800 leave 1000. DownloadCenter is
         * updated only while the request is still tracked, but the broadcast is sent in either
         * case.
         */
        public void downding(String url, long offset, long total) {
            LogUtils.e(TAG, url+" offset "+offset);
            LengthModel model=lengthMap.get(url);
            if (model!=null){
                if (model.getLength()<total){
                    model.setLength(total);
                }

            }else{
                LengthModel newModel=new LengthModel();
                newModel.setUrl(url);
                newModel.setLength(total);
                lengthMap.put(url,newModel);
            }

            Request request = requestMap.get(url);
            if (request != null) {
                DownloadCenter.getInstance(mContext).updateDownTask(url, DownloadStatus.DOWNLOADING, offset, total);
                sendTaskUpdate(url, DownloadTaskAction.DOWNLOADING);
            }
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 1);
            bundle.putString("url", url);
            bundle.putInt("Game_Id", 0);
            bundle.putLong("offset", offset);
            bundle.putLong("total", total);
            intent.putExtras(bundle);
            mContext.sendBroadcast(intent);
        }

        /**
         * Drops the URL from all three maps so the retry's enqueue accepts it again. The slot
         * stays counted until the retry runs or retries are used up.
         */
        public void onIOException(final String url, Exception e) {

            LogUtils.e(TAG, "onIOException " + url);
            final Request request = requestMap.get(url);
            if (request != null) {
                requestMap.remove(url);
                taskMap.remove(url);
                urls.remove(url);
                // With the defaults the first failure moves currentTimes from 1 to 2 and waits 5
                // s, then 10, 20 and 40 s; once currentTimes is 5 no retry follows.
                if (request.tryNext()) {
                    LogUtils.e(TAG, request.getApkName()+"重试次数:" + request.getCurrentTimes() + " delay " + request.delayTime());
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Runs on the main looper after the delay. enqueue may already start
                            // the request if a slot is free; the extra next then starts the
                            // following queued request, if there is one.
                            runingTask--;
                            enqueue(request);
                            next();
                        }
                    }, request.delayTime() * 1000);

                } else {

                    runingTask--;
                    LogUtils.e(TAG, request.getUrl() + "重试3次失败");

                    // Posted on every final failure, even for a request marked canceled; only the
                    // status change and task broadcast below are skipped then.
                    DownLoadEvent downLoadEvent=new DownLoadEvent(url,DownLoadEvent.DOWNLOAD_STATUS_FILED);
                    downLoadEvent.setFailReason(ExcpUtil.buildErrorMessage(e));
                    EventBus.getDefault().post(downLoadEvent,"update_download_status");

                    DownloadTaskEntity task = DownloadCenter.getInstance(mContext).getTask(url);
                    if (task != null && !request.isCanceled()) {
                        DownloadCenter.getInstance(mContext).setStatus(task.getPlatformId(), task.getPfGameId(), DownloadStatus.FAILED);
                        sendTaskUpdate(url, DownloadTaskAction.NETWORK_ERROR);
                    }
                }
            }else{
                LogUtils.e("onIOException","request ==null");
            }

        }

        public void filish(String url, File apk) {

            LogUtils.e(TAG,"finish");
            // Nothing was ever received (an error answer leaves an empty file): a failed attempt.
            if (requestMap.get(url) != null && lengthMap.get(url) == null) {
                onIOException(url, new IOException("下载内容为空"));
                return;
            }
            // Posted before the length check, so a short file that is downloaded again still posts
            // FINISH.
            DownLoadEvent downLoadEvent=new DownLoadEvent(url,DownLoadEvent.DOWNLOAD_STATUS_FINISH);
            EventBus.getDefault().post(downLoadEvent,"update_download_status");

            Request request = requestMap.get(url);
            LogUtils.e("request",request);
            if (request != null) {
                runingTask--;
                requestMap.remove(url);
                taskMap.remove(url);
                urls.remove(url);

                LengthModel model=lengthMap.get(url);
                LogUtils.e("LengthModel",model.getLength());
                LogUtils.e("file",apk.length());
                // file shorter than the reported total: download again, up to 3 times
                if (model.getLength()>apk.length()){
                    // The re-download count lives in lengthMap, which keeps its entry across these
                    // enqueues; after three re-downloads a short file is still passed to
                    // finishDownload.
                    if (model.getTryTimes()<3){
                        model.setTryTimes(model.getTryTimes()+1);
                        enqueue(request);
                    }else{
                        finishDownload(url, apk);
                    }

                } else {

                finishDownload(url, apk);

                }


            } else {
                LogUtils.e(TAG, "finish request ==null");
            }
            // Fills the slot freed above, or the one from a re-enqueue.
            next();
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            // Type 2 marks a finished download; it is sent even when the request was unknown or is
            // being downloaded again.
            bundle.putInt("Str_DownLoad_Types", 2);
            bundle.putString("url", url);
            bundle.putInt("Game_Id", 0);
            intent.putExtras(bundle);
            mContext.sendBroadcast(intent);
        }

        public void canceled(String url) {
            LogUtils.e(TAG, "canceled:" + url);

            DownLoadEvent downLoadEvent=new DownLoadEvent(url,DownLoadEvent.DOWNLOAD_STATUS_PAUSE);
            EventBus.getDefault().post(downLoadEvent,"update_download_status");

            Request request = requestMap.get(url);
            // A task continued before this paused one stopped owns the request now; it stays.
            DownloadTask running = taskMap.get(url);
            if (request != null && (running == null || running.isCancelled())) {
                requestMap.remove(url);
                urls.remove(url);
            }
            next();
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            // Type 7 marks a paused download.
            bundle.putInt("Str_DownLoad_Types", 7);
            bundle.putString("url", url);
            bundle.putInt("Game_Id", 0);
            intent.putExtras(bundle);
            mContext.sendBroadcast(intent);

        }

        /**
         * Clears the length record so a later download of the same URL starts fresh, marks the
         * task finished in DownloadCenter, and posts the file path on the "download_task_install"
         * tag.
         */
        private void finishDownload(String url, File apk) {
            lengthMap.remove(url);
            DownloadCenter.getInstance(mContext).finishTask(url, apk);
            sendTaskUpdate(url, DownloadTaskAction.COMPLETE);
            EventBus.getDefault().post(apk.getAbsolutePath(),"download_task_install");
        }

        /**
         * Nothing is sent when DownloadCenter has no entity for the URL.
         */
        private void sendTaskUpdate(String url, DownloadTaskAction action) {
            DownloadTaskEntity task = DownloadCenter.getInstance(mContext).getTask(url);
            if (task != null) {
                GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(mContext, action, task);
            }
        }

    }


}
