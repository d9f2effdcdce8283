/*
 * Screen shown when the user has no bank card, offering two actions. The txjl view opens
 * WithdrawRecordActivity on top of this screen. The bind view starts BindBankActActivity and then
 * finishes this one, so going back from binding does not return here. Both handlers report the
 * click to VdsAgent before acting.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.buff.R;
import com.dalsalor.common.utils.Eyes;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class NoBankCardAct extends BuffPlainBaseActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, NoBankCardAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nobank);
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        findViewById(R.id.txjl).setOnClickListener(view -> openWithdrawRecord(view));
        findViewById(R.id.bind).setOnClickListener(view -> openBindBank(view));
    }

    private void openWithdrawRecord(View view) {
        VdsAgent.lambdaOnClick(view);
        WithdrawRecordActivity.start(this);
    }

    private void openBindBank(View view) {
        VdsAgent.lambdaOnClick(view);
        BindBankActActivity.start(this,true);
        finish();
    }
}
