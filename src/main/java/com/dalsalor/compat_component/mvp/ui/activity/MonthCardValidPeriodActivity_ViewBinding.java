/*
 * Binds MonthCardValidPeriodActivity's annotated fields to views in its layout and routes taps on
 * the back image to onViewClicked. unbind clears the fields and the listener and may run only
 * once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.LoadRecyclerView;

@SuppressWarnings("unused")
public class MonthCardValidPeriodActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public MonthCardValidPeriodActivity target;
    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    public View titleBackView;

    public MonthCardValidPeriodActivity_ViewBinding(final MonthCardValidPeriodActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler, so the layout must contain
        // this id.
        view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'titleBackImgV' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView.
        target.titleBackImgV = Utils.castView(view, R.id.title_backImgV, "field 'titleBackImgV'", ImageView.class);
        titleBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These required lookups throw if an id is missing or has another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", LoadRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.llBarTitle = Utils.findRequiredViewAsType(source,R.id.ll_bar_title, "field 'llBarTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MonthCardValidPeriodActivity target = this.target;
        // Calling unbind again throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImgV = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.llBarTitle = null;

        // Removing the listener drops the anonymous class that still refers to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
