/*
 * Shows a dialog with an icon and a number text, and a tap on its root view closes it.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.jess.arms.base.BaseActivity;

public final class BlindBoxTaskReceiveDialog extends Dialog {

    /**
     * All three view fields are filled in onCreate, so they are null until the dialog is first
     * created or shown.
     */
    public View rootView;
    public ImageView iconIv;
    public TextView numTv;
    public BlindBoxTaskReceiveDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.dialog_custom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_blind_box_task_receive_layout);
        iconIv = findViewById(R.id.iv_icon);
        rootView = findViewById(R.id.cv_root_dialog);
        numTv = findViewById(R.id.tv_num);

        // The listener sits on the whole root view, so a tap anywhere on it dismisses the dialog.
        rootView.setOnClickListener(view -> dismiss());
    }
}
