package com.dalsalor.compat_component.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 垂直列表，在外层滚动容器中按全部内容的高度测量（关闭嵌套滚动时使用）。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Measuring by content lets a wrap_content list take the height of all its rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
