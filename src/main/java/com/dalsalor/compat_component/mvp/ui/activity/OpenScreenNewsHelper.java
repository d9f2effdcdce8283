/*
 * Holds only the Context passed to its constructor and has no methods.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;

/**
 * 开屏资讯：保存开屏资讯时使用的上下文（写入 "openScreenNews" 偏好）。
 */
public final class OpenScreenNewsHelper {

    public final Context context;

    public OpenScreenNewsHelper(Context context) {
        this.context = context;
    }
}
