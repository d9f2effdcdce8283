/*
 * Callback taking a download task, its list position and an action label.
 */
package com.dalsalor.buff.download;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

public interface IMonitor {
    void growinIo(DownloadTaskEntity bean, int position, String desc);
}
