/*
 * Click handler that reports the click to the GrowingIO agent and dismisses the
 * PropTradeListWaitPayFragment's setPasswordPopup.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeWaitPayDismissClick implements View.OnClickListener {
    public final PropTradeListWaitPayFragment fragment;

    public PropTradeWaitPayDismissClick(PropTradeListWaitPayFragment propTradeListWaitPayFragment) {
        this.fragment = propTradeListWaitPayFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The popup field is read from the fragment on each click, so it must be assigned before
        // the view can be clicked.
        this.fragment.setPasswordPopup.dismiss();
    }
}
