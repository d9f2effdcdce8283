/*
 * Reports a click to the GrowingIO agent and otherwise ignores it, letting a view take clicks
 * without any effect.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class EmptyTapListener implements View.OnClickListener {
    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 空实现
    }
}
