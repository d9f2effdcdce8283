/*
 * Selects pay type 9 on the host PayMethodPopup from a click on any view, with no checkbox
 * handling, after the GrowingIO report.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class Option9ViewClickListener implements View.OnClickListener {

    public final PayMethodPopup host;

    public Option9ViewClickListener(PayMethodPopup host) {
        this.host = host;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        host.selectPayType(9);
    }

}
