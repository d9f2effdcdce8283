/*
 * Shows a full-width, centred confirmation dialog. Its cancel view only dismisses it, and its
 * confirm view passes the click to a ViewClickDispatcher built with code 18 and this dialog.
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
import com.dalsalor.compat_component.app.utils.ResultClickDispatcher;

public final class CancelAccountDialog extends Dialog {

    public final ResultClickDispatcher callback;

    public CancelAccountDialog(Context context, ResultClickDispatcher callback) {
        super(context, R.style.customDialog_1);
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_cancel);
        // 设置窗口参数
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER); // 居中显示
        }

        // Cancel closes the dialog without touching callback.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // Confirm goes to ViewClickDispatcher, which reads the callback's target and code.
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(view -> {
            // A new dispatcher is created on every click and given the tapped view; this dialog is
            // not dismissed here.
            new ViewClickDispatcher(18, CancelAccountDialog.this).onClick(view);
        });
    }
}
