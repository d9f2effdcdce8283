/*
 * Leads from the wrong-password popup to payment-password verification. After reporting the click,
 * it closes the popup. It then starts VerifyPayPswCodeActivity through the fragment's payUtils,
 * passing a bundle with the current user's phone and id.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.ui.activity.VerifyPayPswCodeActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeVerifyPayPswClickListener implements View.OnClickListener{

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeVerifyPayPswClickListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        //跳转到验证支付密码
        fragment.wrongPasswordPopup.dismiss(); Bundle bundle = new Bundle();
        // Both values are read from the stored user data at click time, so that data must already
        // be present when the popup is shown.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId",AppParamsUtils.getUserData().getUserid());
        fragment.payUtils.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);

    }
}
