/*
 * Static slots for one loading dialog with its view, animation image and text, shared process-wide
 * by whatever code assigns them.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 包含加载dialog
 */
public final class LoadingDialogHolder {
    public static Dialog loadingDialog;
    //加载ui
    public static View loadingView;
    //加载动画
    public static ImageView loadingImage;
    //加载文字
    public static TextView loadingText;

}
