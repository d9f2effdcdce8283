/*
 * Click handler that reports the click to the GrowingIO agent and dismisses the fragment's
 * balanceLackPopup, with no other effect.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeAllDismissClick implements View.OnClickListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllDismissClick(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // balanceLackPopup is read from the fragment when the click happens, so it must already be
        // created by then.
        this.fragment.balanceLackPopup.dismiss();
    }
}
