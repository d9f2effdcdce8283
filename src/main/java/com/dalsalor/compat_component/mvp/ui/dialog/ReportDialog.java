/*
 * Bottom-anchored report dialog that keeps the report source and report id given at construction;
 * onCreate inflates the report layout, stretches the window to full width with content height, and
 * hands the cancel and report buttons to click listeners that each receive this dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.common.click.ViewClickDispatcher;
import com.dalsalor.compat_component.R;

public final class ReportDialog extends Dialog {

    /** 上报的id */
    public final int reportId;
    /** 上报来源 */
    public final int reportSource;
    /**
     * Code passed to the cancel button's CompatClickListener.
     */
    public static final int DEFAULT_CODE = 0;
    public final int dialogType = 1;

    public ReportDialog(Context context, int reportSource, int reportId) {
        super(context, R.style.customDialog_1);
        this.reportId  = reportId;
        this.reportSource = reportSource;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);

        Window window = getWindow();
        // getWindow() can return null, and then the size and gravity stay as the dialog style sets
        // them.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, height fitted to the content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }

        findViewById(R.id.tv_cancel).setOnClickListener(new CompatClickListener(DEFAULT_CODE, this));
        // The report button goes through ViewClickDispatcher with code 26 and this dialog, so the
        // dispatcher can reach reportId and reportSource.
        findViewById(R.id.tv_report).setOnClickListener(new ViewClickDispatcher(26, this));
    }
}
