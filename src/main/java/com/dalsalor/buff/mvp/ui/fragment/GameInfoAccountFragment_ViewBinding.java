/*
 * Binds the account fragment's views to its fields and routes clicks on two of them to the
 * fragment's single onViewClicked handler, passing the clicked view so the handler can tell them
 * apart. The constructor has to run on the UI thread against an already inflated layout, and
 * unbind reverses every step, so the two must pair one to one.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameInfoAccountFragment_ViewBinding implements Unbinder {
    private GameInfoAccountFragment target;

    private View btnSellView;
    private View tvSellView;

    @UiThread
    public GameInfoAccountFragment_ViewBinding(final GameInfoAccountFragment target, View source) {
        this.target = target;

        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // This view is kept as a field, not only cast into the target, so unbind can later detach
        // its listener.
        btnSellView = Utils.findRequiredView(source, R.id.btn_sell, "field 'btn_sell' and method 'onViewClicked'");
        target.btn_sell = Utils.castView(btnSellView, R.id.btn_sell, "field 'btn_sell'", TextView.class);
        // A debouncing listener drops repeated taps that arrive before the current click has been
        // dispatched, so onViewClicked is not run twice by a double tap.
        btnSellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        // The tv_sell view gets a click handler but no target field, which is why only the binding
        // holds the reference.
        tvSellView = Utils.findRequiredView(source, R.id.tv_sell, "method 'onViewClicked'");
        tvSellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameInfoAccountFragment target = this.target;
        // A second unbind fails fast here instead of nulling fields on a fragment that may already
        // hold new views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.llContent = null;
        target.llEmpty = null;
        target.btn_sell = null;
        target.tv_empty = null;

        // Detaching the listeners drops the anonymous classes that capture the target, so the
        // fragment is not held alive through these views.
        btnSellView.setOnClickListener(null);
        btnSellView = null;
        tvSellView.setOnClickListener(null);
        tvSellView = null;
    }
}
