/*
 * Binds an AccountBuyRecourdFragment's list and refresh-layout fields to views found by id under
 * the given root, and clears them again on unbind. unbind forgets the target before nulling the
 * fields, so it can run only once and a repeat call throws IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class AccountBuyRecourdFragment_ViewBinding implements Unbinder {
    private AccountBuyRecourdFragment target;

    @UiThread
    public AccountBuyRecourdFragment_ViewBinding(AccountBuyRecourdFragment target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a wrong view type fails here instead of
        // leaving a null field.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBuyRecourdFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
