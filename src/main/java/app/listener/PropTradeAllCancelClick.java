/*
 * Click handler on the PropTradeListAllFragment that reports the click to the GrowingIO agent,
 * dismisses wrongPsdPopup and then calls showPsdInputPopup on the same fragment.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeAllCancelClick implements View.OnClickListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllCancelClick(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        PropTradeListAllFragment propTradeListAllFragment = this.fragment;
        // The dismiss comes first, so the wrong-password popup is already closed when
        // showPsdInputPopup runs.
        propTradeListAllFragment.wrongPsdPopup.dismiss();
        propTradeListAllFragment.showPsdInputPopup();
    }
}
