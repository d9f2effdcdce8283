/*
 * Binds BalanceRecordActivity's views and its withdraw-button click. The constructor looks each
 * view up by id on the source view and assigns it into the activity's fields. unbind() reverses
 * this: it nulls those fields, detaches the click listener, and refuses a second call.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class BalanceRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and also used as its marker that bindings are already gone.
     */
    private BalanceRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View drawingsView;

    @UiThread
    public BalanceRecordActivity_ViewBinding(final BalanceRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain all five views.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
        // This id comes from com.luck.picture.lib.R rather than the app's R, so the layout must
        // use that library's recyclerView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_drawings, "method 'onViewClicked'");
        drawingsView = view;
        // The debouncing listener drops rapid repeat taps and forwards the rest to
        // target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRecordActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Callbacks arriving after this see null views; BalanceRecordActivity null-checks
        // refreshLayout and mEmptyLayout for that case.
        target.titleLayout = null;
        target.mBalanceTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mEmptyLayout = null;

        drawingsView.setOnClickListener(null);
        drawingsView = null;
    }
}
