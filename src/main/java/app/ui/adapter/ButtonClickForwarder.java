/*
 * Makes a tap on one view act as a tap on a given ImageButton. The tap is first reported to the
 * GrowingIO agent, then performClick runs on that button.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ButtonClickForwarder implements View.OnClickListener {

    public final ImageButton button;

    public ButtonClickForwarder(ImageButton button) {
        this.button = button;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        button.performClick();
    }
}
