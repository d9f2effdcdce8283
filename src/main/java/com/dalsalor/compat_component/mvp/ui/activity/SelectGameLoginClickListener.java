/*
 * Opens LoginActivity from the game selection screen when the bound view is clicked, passing an
 * int extra named type with value 1.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class SelectGameLoginClickListener implements View.OnClickListener {

    public final SelectGameActivity activity;

    public SelectGameLoginClickListener(SelectGameActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        Context context = this.activity;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", 1);
        // The selection screen is not finished, so backing out of the login screen returns to it.
        context.startActivity(intent);
    }
}
