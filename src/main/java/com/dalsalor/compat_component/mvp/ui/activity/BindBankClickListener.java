package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class BindBankClickListener implements View.OnClickListener {
    // 0: open the agreement page, otherwise select a bank
    public final int actionType;
    public final BindBankActActivity activity;

    public BindBankClickListener(BindBankActActivity bindBankActActivity, int i) {
        this.actionType = i;
        this.activity = bindBankActActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int i4 = this.actionType;
        BindBankActActivity bindBankActActivity2 = this.activity;
        switch (i4) {
            case 0:
                i = BindBankActActivity.NONE_STATE;
                VdsAgent.lambdaOnClick(view);
                Intent intent2 = new Intent(bindBankActActivity2, WebActivity.class);
                // The agreement link for 1 is passed as the "url" extra to WebActivity.
                intent2.putExtra("url", bindBankActActivity2.getAgreementUrl(1));
                bindBankActActivity2.startActivity(intent2);
                return;
            // Every non-zero actionType lands here and opens bank selection instead.
            default:
                i = BindBankActActivity.NONE_STATE;
                VdsAgent.lambdaOnClick(view);
                bindBankActActivity2.showBankPicker();
                return;
        }
    }
}
