/*
 * Declares task-store operations: update status and startPog/endPog by id, finish with a file,
 * look up by local path, list all.
 */
package com.dalsalor.buff.download;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.io.File;
import java.util.List;

public interface ICenter {
    void updateDownTask(String id, int status, long startPog, long endPog);

    void finishTask(String pid, File file);

    DownloadTaskEntity getTaskByLocalPath(String path);

    List<DownloadTaskEntity> all();
}
