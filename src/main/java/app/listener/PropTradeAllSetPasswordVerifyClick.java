/*
 * Click handler that closes setPsdPopup and starts VerifyPayPswCodeActivity through the fragment's
 * payHelper, passing the phone and user id from AppParamsUtils.getUserData() in a Bundle.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.ui.activity.VerifyPayPswCodeActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeAllSetPasswordVerifyClick implements View.OnClickListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllSetPasswordVerifyClick(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        PropTradeListAllFragment propTradeListAllFragment = this.fragment;
        // The popup is dismissed before the activity is started, so it is already closed when
        // payHelper starts the activity.
        propTradeListAllFragment.setPsdPopup.dismiss();
        Bundle bundle = new Bundle();
        // "phone" is stored as a String and "userId" as an int; the started activity must read
        // them back under these keys with matching types.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        propTradeListAllFragment.payHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
    }
}
