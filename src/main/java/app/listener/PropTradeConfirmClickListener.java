/*
 * Handles a click on the wrong-password popup. After reporting the click to the GrowingIO agent,
 * it closes that popup and then asks the fragment to show the password input popup again, in that
 * order.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeConfirmClickListener implements View.OnClickListener{

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeConfirmClickListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        fragment.wrongPasswordPopup.dismiss();
        fragment.showPasswordInputPopup();

    }
}
