package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 转圈中的 loading
 */
public final class GameLoadingDialog {

    /**
     * Only one loading dialog is tracked at a time; showLoading overwrites these fields and
     * dismissLoading clears the dialog, text and view references.
     */
    public static Dialog loadingDialog;
    public static TextView loadingText;
    public static View loadingView;

    /**
     * Does nothing when no dialog is tracked or it is not showing; the references are cleared only
     * after a dismiss that did not throw.
     */
    public static void dismissLoading(){
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
                loadingText = null;
                loadingView = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static boolean isLoading(){
        if (loadingDialog != null) {
            return loadingDialog.isShowing();
        }

        return false;
    }

    /**
     * Each call builds a new dialog and view and replaces the shared fields, whatever was stored
     * before.
     */
    public static void showLoading(Context context, String text){
        dismissLoading();
        loadingDialog = new Dialog(context, R.style.dialog_custom);
        loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_game_loading, null);
        loadingText = (TextView) loadingView.findViewById(R.id.tv_game_loading);
        ProgressBar loadProgressBar = (ProgressBar) loadingView.findViewById(R.id.pb_game_loading);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(loadingView);
        loadingDialog.setOnKeyListener(new KeyDismissListener());
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            // The dialog is shown non-cancelable, so the back key and outside touches do not
            // cancel it; key presses act only through KeyDismissListener.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // VdsAgent is told of each show and visibility change so its tracking matches what is
            // on screen.
            VdsAgent.showDialog(loadingDialog);
        }

        // Null or empty text hides the label with GONE, so the spinner stands alone without
        // reserving space for it.
        if (!TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingText, View.VISIBLE);
            loadingText.setText(text);

        } else {

            loadingText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingText, View.GONE);

        }
    }

}
