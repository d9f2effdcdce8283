/*
 * Holds a download task, the DownLoadEvent to report for it and an int time value together,
 * through plain getters and setters with no validation or logic of its own.
 */
package com.dalsalor.buff.download.report;

import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

public class RepeatRequest {

    private DownLoadEvent downLoadEvent;
    private DownloadTaskEntity task;
    private int time;

    public DownLoadEvent getDownLoadEvent() {
        return downLoadEvent;
    }

    public DownloadTaskEntity getTask() {
        return task;
    }

    public int getTime() { return time; }

    public void setDownLoadEvent(DownLoadEvent downLoadEvent) {
        this.downLoadEvent = downLoadEvent;
    }

    public void setTask(DownloadTaskEntity task) {
        this.task = task;
    }

    public void setTime(int time) { this.time = time; }
}
