/*
 * Connects the voucher list activity's annotated fields and its no-use button to views in an
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. It keeps the button view so unbind can later detach the click
 * listener. unbind nulls every bound field and may run only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class VoucherSelectListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are gone.
     */
    public VoucherSelectListActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    public View viewBtNoUse;

    public VoucherSelectListActivity_ViewBinding(final VoucherSelectListActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw if a view is missing or has the wrong type,
        // naming the field in the message.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_no_use, "field 'bt_no_use' and method 'onClick'");
        target.bt_no_use = Utils.castView(view, R.id.bt_no_use, "field 'bt_no_use'", Button.class);
        viewBtNoUse = view;
        // The debouncing listener drops clicks that follow too quickly, so a double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_list1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rv_list1'", RecyclerView.class);
        target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
        target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VoucherSelectListActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.bt_no_use = null;
        target.refreshLayout = null;
        target.rv_list1 = null;
        target.ll_line = null;
        target.rv_list2 = null;
        target.ll_empty = null;

        // Removing the listener stops the retained button from still calling back into the
        // activity.
        viewBtNoUse.setOnClickListener(null);
        viewBtNoUse = null;
    }
}
