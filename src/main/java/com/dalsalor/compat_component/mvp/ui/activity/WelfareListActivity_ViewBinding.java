/*
 * Binds the welfare list screen's two RecyclerViews, loading view and empty layout onto
 * WelfareListActivity fields; no click listeners are attached. Each findRequiredViewAsType call
 * throws if its id is absent or has the wrong type. unbind nulls the four fields and can run only
 * once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.LoadingView;

public final class WelfareListActivity_ViewBinding implements Unbinder {
    public WelfareListActivity target;

    public WelfareListActivity_ViewBinding(WelfareListActivity welfareListActivity, View view) {
        this.target = welfareListActivity;
        welfareListActivity.welfareTypeRv = Utils.findRequiredViewAsType(view, R.id.rv_welfare_type, "field 'welfareTypeRv'", RecyclerView.class);
        welfareListActivity.welfareRv = Utils.findRequiredViewAsType(view, R.id.rv_welfare, "field 'welfareRv'", RecyclerView.class);
        welfareListActivity.loadingView = Utils.findRequiredViewAsType(view, R.id.view_loading, "field 'loadingView'", LoadingView.class);
        welfareListActivity.emptyLayout = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        WelfareListActivity welfareListActivity = this.target;
        // A non-null target means the bindings are still live; after the first unbind target is
        // null, so a second call falls through to the exception.
        if (welfareListActivity != null) {
            this.target = null;
            welfareListActivity.welfareTypeRv = null;
            welfareListActivity.welfareRv = null;
            welfareListActivity.loadingView = null;
            welfareListActivity.emptyLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
