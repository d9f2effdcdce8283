/*
 * Binds an AccountSellRecordFragment's list and refresh-layout fields to views found by id under
 * the given root, and clears them on unbind. unbind forgets the target before nulling the fields,
 * so the fragment's refreshLayout becomes null afterwards and a second unbind throws
 * IllegalStateException.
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

public class AccountSellRecordFragment_ViewBinding implements Unbinder {
    private AccountSellRecordFragment target;

    @UiThread
    public AccountSellRecordFragment_ViewBinding(AccountSellRecordFragment target, View source) {
        this.target = target;

        // The ids match those in the inflated layout; a missing id or a wrong view type fails here
        // at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSellRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
