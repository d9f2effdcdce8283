package com.dalsalor.common.db.manager;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * The download tasks the download center keeps: all of them and those still downloading.
 */
public class DownloadTaskManager {

    public List<DownloadTaskEntity> getAll() {
        return DownloadCenter.getInstance().all();
    }

    public List<DownloadTaskEntity> getDownloading() {
        return DownloadCenter.getInstance().allDownloading();
    }
}
