/*
 * Binds MonthCardDetailsActivity's annotated fields to views in its inflated layout and sends
 * back-button clicks to onViewClicked. unbind later clears those fields and the listener, and it
 * may be called only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.LoadRecyclerView;

@SuppressWarnings("unused")
public class MonthCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, held until unbind sets it to null.
     */
    public MonthCardDetailsActivity target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    public View titleBackView;

    public MonthCardDetailsActivity_ViewBinding(final MonthCardDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id or the view has the wrong type,
        // so a layout change fails here rather than later.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", LoadRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source,R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source,R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source,R.id.title_backImgV, "method 'onViewClicked'");
        titleBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MonthCardDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Removing the listener releases the anonymous class that captured the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
