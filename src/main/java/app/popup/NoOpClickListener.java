/*
 * Analytics-only click handler: after the GrowingIO report it returns, leaving the clicked view
 * and its popup unchanged.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 空实现，拦截点击，防止事件穿透
    }

}
