/*
 * Selects pay type 9 on the host PayMethodPopup when its checkbox is clicked.
 */
package app.popup;

import android.view.View;
import android.widget.CheckBox;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class Option9ClickListener implements View.OnClickListener {

    public final PayMethodPopup host;

    public Option9ClickListener(PayMethodPopup host) {
        this.host = host;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The cast needs this listener to be on a CheckBox; forcing it checked undoes the toggle
        // that a repeat tap makes.
        CheckBox cb = (CheckBox) view;
        cb.setChecked(true);
        host.selectPayType(9);
    }

}
