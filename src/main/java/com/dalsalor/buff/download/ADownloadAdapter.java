/*
 * Base adapter for download lists that, on top of DownloadAdapter's setup, fetches the app-wide
 * dependency component and its image loader for subclasses.
 */
package com.dalsalor.buff.download;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class ADownloadAdapter<T extends RecyclerView.ViewHolder, B extends DownloadTaskEntity> extends DownloadAdapter<T, B> {

    protected AppComponent mAppComponent;
    protected ImageLoader mImageLoader;

    public ADownloadAdapter(Context context) {
        // Passes a new empty list, so no bean is initialized and dataList is never null.
        this(context, new ArrayList<>());
    }

    public ADownloadAdapter(Context context, List<B> dataList) {
        super(context, dataList);
        // The application context must be an App, or this cast throws ClassCastException.
        this.mAppComponent = ((App) context.getApplicationContext()).getAppComponent();
        // Fetched once at construction and shared by every row the subclass binds.
        this.mImageLoader = mAppComponent.imageLoader();
    }
}
