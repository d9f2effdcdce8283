/*
 * A click listener built for each row. It holds the shared list and that row's index, and on click
 * it passes them with the activity to the float view's static service handler. As a result, list
 * rows and the float view open a service the same way.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;

import java.util.List;

/**
 * A row of the customer service list: opens the service of the entry at its position.
 */
public final class ServiceRowClickListener implements View.OnClickListener {
    public final ServiceActivity activity;
    public final List<ServiceListResult.ListBean> recList;
    /**
     * The index is fixed at construction; if recList changes afterwards, it may point at another
     * entry.
     */
    public final int position;

    public ServiceRowClickListener(ServiceActivity activity, List<ServiceListResult.ListBean> recList, int position) {
        this.activity = activity;
        this.recList = recList;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CustomerServiceFloatViewNew.handleServiceItem(activity, recList, position);
    }
}
