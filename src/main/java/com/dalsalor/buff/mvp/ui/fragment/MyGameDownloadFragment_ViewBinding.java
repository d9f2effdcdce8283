/*
 * Generated binding that fills the fragment's annotated view fields from the inflated layout and
 * forwards clicks on ll_login_in to the fragment's onClick. unbind clears those fields and the
 * listener and may run only once per binding.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class MyGameDownloadFragment_ViewBinding implements Unbinder {
    private MyGameDownloadFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View loginInView;

    /**
     * Each lookup throws if its id is missing or has the wrong type, naming the field in the
     * message.
     */
    @UiThread
    public MyGameDownloadFragment_ViewBinding(final MyGameDownloadFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rl_download_help = Utils.findRequiredViewAsType(source, R.id.rl_download_help, "field 'rl_download_help'", RelativeLayout.class);
        target.ll_login_out = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'll_login_out'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_login_in, "method 'onClick'");
        loginInView = view;
        // The debouncing listener ignores clicks that follow another click too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGameDownloadFragment target = this.target;
        // target is nulled first, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.rl_download_help = null;
        target.ll_login_out = null;
        target.ll_empty = null;

        // Removing the listener drops the view's reference back to the fragment.
        loginInView.setOnClickListener(null);
        loginInView = null;
    }
}
