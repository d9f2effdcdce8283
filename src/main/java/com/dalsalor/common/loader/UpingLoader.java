/*
 * Builds the loading view in code, a spinner above a text line, so no layout resource is needed.
 * The single dialog, its view and its text live in LoadingDialogHolder's static fields, which both
 * methods share.
 */
package com.dalsalor.common.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.compat_component.app.utils.LoadingDialogHolder;

/**
 * 全局加载框：showLoading 显示一个不可取消的加载 dialog，stopLoading 关闭它。
 * 同一时间只有一个，保存在 LoadingDialogHolder 里。
 */
public class UpingLoader {

    public static void showLoading(Context context) {
        // Dismisses any earlier loader first, so calling showLoading twice leaves only one dialog
        // in the holder.
        stopLoading();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        LoadingDialogHolder.loadingView = layout;
        LoadingDialogHolder.loadingText = text;
        LoadingDialogHolder.loadingDialog = dialog;
        dialog.show();
    }

    public static void stopLoading() {
        Dialog dialog = LoadingDialogHolder.loadingDialog;
        // The holder is cleared before dismissing, so its fields end up null even when the dialog
        // was already hidden.
        LoadingDialogHolder.loadingDialog = null;
        LoadingDialogHolder.loadingView = null;
        LoadingDialogHolder.loadingText = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
