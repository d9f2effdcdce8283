/*
 * Click handler that dismisses balanceLackPopup, builds an Intent for RechargeBalanceActivity from
 * the fragment's activity, then hands it to ActivityNavigator.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeAllRechargeClick implements View.OnClickListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllRechargeClick(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        PropTradeListAllFragment propTradeListAllFragment = this.fragment;
        // The popup is dismissed before the intent is built, so it is already closed by the time
        // the intent is handed off.
        propTradeListAllFragment.balanceLackPopup.dismiss();
        // The Intent's context is the fragment's activity from getActivity() at click time; the
        // intent carries no extras.
        Intent intent = new Intent(propTradeListAllFragment.getActivity(), RechargeBalanceActivity.class);
        // The intent is passed to ActivityNavigator.startActivity instead of being started here.
        navigation.ActivityNavigator.startActivity(intent);
    }
}
