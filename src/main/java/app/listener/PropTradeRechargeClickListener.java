/*
 * Sends the user from the balanceLackPopup to the recharge screen. The click is reported to the
 * GrowingIO agent and the popup is closed. Then an intent for RechargeBalanceActivity, built from
 * the fragment's activity, is handed to ActivityNavigator to start.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import navigation.ActivityNavigator;

public final class PropTradeRechargeClickListener implements View.OnClickListener{

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeRechargeClickListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        fragment.balanceLackPopup.dismiss();//隐藏弹框
        Intent intent=new Intent(fragment.getActivity(), RechargeBalanceActivity.class);
        ActivityNavigator.start(intent);

    }
}
