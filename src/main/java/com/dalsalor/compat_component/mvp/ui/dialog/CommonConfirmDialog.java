/*
 * Two-button confirmation dialog built on BaseDialog. The caller fills a Builder with texts and a
 * ConfirmListener, createRootView inflates the layout, and initView copies the texts into four
 * text views and wires up the buttons.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.BaseDialog;

public final class CommonConfirmDialog extends BaseDialog {
    public final Builder params;

    /**
     * Plain holder for the dialog's settings: the button texts have defaults, while title, content
     * and listener start as null, and a null title or content shows as empty text.
     */
    public static final class Builder {
        public String title = null;
        public String content = null;
        public String cancelText = "取消";
        public String confirmText = "确认";
        public ConfirmListener listener = null;
    }

    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }

    public CommonConfirmDialog(Context context, Builder params) {
        super(context);
        this.params = params;
    }

    @Override
    public final View createRootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_confirm, null, false);
    }

    @Override
    public final void initView() {
        TextView tvTitle = getRootView().findViewById(R.id.tv_title);
        TextView tvContent = getRootView().findViewById(R.id.tv_content);
        TextView tvCancel = getRootView().findViewById(R.id.tv_cancel);
        TextView tvConfirm = getRootView().findViewById(R.id.tv_confirm);

        tvTitle.setText(params.title);
        tvContent.setText(params.content);
        tvCancel.setText(params.cancelText);
        tvConfirm.setText(params.confirmText);

        // Both buttons dismiss the dialog first and then call the listener, which must be set by
        // then because it is called without a null check.
        tvCancel.setOnClickListener(view -> {
            dismiss();
            params.listener.onCancel();
        });
        tvConfirm.setOnClickListener(view -> {
            dismiss();
            params.listener.onConfirm();
        });
    }
}
