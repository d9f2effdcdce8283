/*
 * Runs as a WorkManager job that replays one download status report. It looks up the task by the
 * "key" input, rebuilds a DownLoadEvent from the other inputs, and hands both to ReportCenter with
 * the attempt count raised by one. Every path ends in success, including the one where the task no
 * longer exists.
 */
package com.dalsalor.buff.download.report;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

public class RepeatReportWork extends Worker {

    private String TAG = getClass().getSimpleName();

    Context mContext;

    public RepeatReportWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @Override
    public Result doWork() {

        Data inputData = getInputData();
        String key = inputData.getString("key");

        LogUtils.d(TAG, "开始上报 " + key);

        DownloadTaskEntity task = DownloadCenter.getInstance(mContext).getTaskByKey(key);

        // A task removed since the job was queued is dropped without any report.
        if (task == null) {
            return new Result.Success();
        }
        int status = inputData.getInt("status", -1);
        long time = inputData.getLong("apppackageTime", 1);
        int isFirstRequest = inputData.getInt("isFirstRequest", 0);
        String failReason = inputData.getString("failReason");
        // A missing count defaults to 1, so the report goes out as attempt 2.
        int tries = inputData.getInt("times", 1);

        DownLoadEvent downLoadEvent = new DownLoadEvent();
        downLoadEvent.setFailReason(failReason);
        downLoadEvent.setStatus(status);
        downLoadEvent.setIsFirstRequest(isFirstRequest);
        downLoadEvent.setTime(time);
        ReportCenter.getInstance(mContext).reportDownloadStatus(task, downLoadEvent, tries + 1);

        return new Result.Success();
    }
}
