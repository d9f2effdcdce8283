/*
 * ButterKnife view binding for the withdraw record screen. The constructor looks up the list, the
 * refresh layout and the empty-state layout in source and assigns them to the target's fields;
 * unbind clears them. Each lookup is required, so a missing view or a wrong type throws at bind
 * time, naming the quoted field.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {

    public WithdrawRecordActivity target;

    public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
        this.target = target;

        target.listWithDraw = Utils.findRequiredViewAsType(source, R.id.list_withdraw, "field 'listWithDraw'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        WithdrawRecordActivity target = this.target;
        // unbind may run only once. The first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listWithDraw = null;
        target.refresh = null;
        target.llEmpty = null;
    }
}
