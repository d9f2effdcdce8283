/*
 * Groups an RxJava Disposable, a download task entity and a sub-package model under one item, with
 * an int type tag read back through itemType.
 */
package com.dalsalor.compat_component.mvp.model.entity;

import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.data_component.data.SubPackageModel;

import io.reactivex.disposables.Disposable;

public class DownloadItem {

    public Disposable disposable;

    public DownloadTaskEntity downloadTask;

    public SubPackageModel subPackage;

    /**
     * Starts at 0, so an item whose setType was never called reports type 0 from itemType.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public int itemType() {
        return type;
    }
}
