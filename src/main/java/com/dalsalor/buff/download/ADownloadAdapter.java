package com.dalsalor.buff.download;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import h9.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the application's component and image loader to the download adapter.
 */
public abstract class ADownloadAdapter<T extends RecyclerView.ViewHolder, B extends DownloadTaskEntity> extends DownloadAdapter<T, B> {

    protected e9.a_2 mAppComponent;
    protected c_2 mImageLoader;

    public ADownloadAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public ADownloadAdapter(Context context, List<B> dataList) {
        super(context, dataList);
        // The application context must be a c9.a_2, or this cast throws ClassCastException.
        this.mAppComponent = ((c9.a_2) context.getApplicationContext()).c();
        this.mImageLoader = mAppComponent.d();
    }
}
