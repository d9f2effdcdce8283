/*
 * Shows a dialog with day and total text views that neither the back key nor an outside touch can
 * close; only its close icon dismisses it.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.jess.arms.base.BaseActivity;

public final class BlindBoxPayMoneyDialog extends Dialog {

    /**
     * closeIv, dayTv and totalTv stay null until onCreate runs, which happens when the dialog is
     * first created or shown, so callers should set text only after that.
     */
    public View closeIv;
    public TextView dayTv;
    public TextView totalTv;

    public BlindBoxPayMoneyDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.dialog_custom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_blind_box_pay_money);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        closeIv = findViewById(R.id.iv_close);
        dayTv = findViewById(R.id.tv_day);
        totalTv = findViewById(R.id.tv_total);
        closeIv.setOnClickListener(view -> dismiss());
    }
}
