/*
 * Handles two click actions on the bank-binding screen, picked by actionType at construction:
 * opening agreement 1 in WebActivity, or showing the bank picker. Both branches report the click
 * to VdsAgent before acting.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class BindBankClickListener implements View.OnClickListener {
    // 0: open the agreement page, otherwise select a bank
    public final int actionType;
    public final BindBankActActivity activity;

    public BindBankClickListener(BindBankActActivity bindBankActActivity, int actionType) {
        this.actionType = actionType;
        this.activity = bindBankActActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int actionType = this.actionType;
        BindBankActActivity activity = this.activity;
        switch (actionType) {
            case 0:
                i = BindBankActActivity.NONE_STATE;
                VdsAgent.lambdaOnClick(view);
                Intent intent = new Intent(activity, WebActivity.class);
                // The agreement URL reaches WebActivity through the "url" extra.
                intent.putExtra("url", activity.getAgreementUrl(1));
                activity.startActivity(intent);
                return;
            default:
                i = BindBankActActivity.NONE_STATE;
                VdsAgent.lambdaOnClick(view);
                // Every actionType other than 0 ends up here, not just 1.
                activity.showBankPicker();
                return;
        }
    }
}
