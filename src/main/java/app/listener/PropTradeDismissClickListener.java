/*
 * Closes the fragment's balanceLackPopup when a bound view is clicked. The click is reported to
 * the GrowingIO agent before the popup is hidden.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeDismissClickListener implements View.OnClickListener{

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeDismissClickListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        fragment.balanceLackPopup.dismiss();//隐藏弹框

    }
}
