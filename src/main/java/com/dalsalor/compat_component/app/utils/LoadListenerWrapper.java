package com.dalsalor.compat_component.app.utils;

/**
 * The load listener of a LoadRecyclerView: it names the screen whose next page
 * LoadMoreScrollListener loads.
 */
public final class LoadListenerWrapper implements LoadRecyclerView.OnLoadListener {
    public final Object target;

    public LoadListenerWrapper(Object target) {
        this.target = target;
    }
}
