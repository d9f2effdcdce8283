/*
 * Shows a title, a content text and one confirm button, all filled from the TipsConfig passed at
 * construction; createRootView inflates the tips layout, and initView reads the views from
 * getRootView() and copies the config into them.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.BaseDialog;

public final class TipsDialog extends BaseDialog {

    public static final int DEFAULT_FLAG = 0;
    public final TipsConfig config;

    public TipsDialog(Context context, TipsConfig config) {
        super(context);
        this.config = config;
    }

    @Override
    public final View createRootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips, null, false);
    }

    @Override
    public final void initView() {
        TextView tvTitle = getRootView().findViewById(R.id.tv_title);
        TextView tvContent = getRootView().findViewById(R.id.tv_content);
        TextView tvConfirm = getRootView().findViewById(R.id.btn_close);

        // config is not checked, so it must be non-null by the time initView runs or the next line
        // throws.
        TipsConfig cfg = config;
        tvTitle.setText(cfg.title);
        tvContent.setText(cfg.content);
        tvContent.setGravity(cfg.gravity);
        tvConfirm.setText(cfg.confirmText);
        // The confirm button goes through OnClickDispatcher with code 29 and this dialog.
        tvConfirm.setOnClickListener(new OnClickDispatcher(29, this));
    }

    /**
     * Mutable holder filled by the caller; only confirmText and gravity have defaults, and title
     * and content stay null unless set.
     */
    public static final class TipsConfig {
        public CharSequence content;
        public String title;
        public String confirmText = "我知道了";
        public int gravity = Gravity.CENTER;
    }

}
