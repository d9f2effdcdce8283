/*
 * Forwards clicks on the service-phone entry to ServiceActivity.onViewClicked. As a
 * DebouncingOnClickListener, it ignores further clicks until the current one has been dispatched.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ServiceActivity_ViewBinding$PhoneClickListener extends DebouncingOnClickListener {
    public final ServiceActivity activity;

    public ServiceActivity_ViewBinding$PhoneClickListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
