/*
 * Connects EarningsActivity's views to its fields and click handling. The constructor looks up
 * each required view in source and casts it into the matching activity field. For four views it
 * also installs a debouncing click listener that forwards to onViewClicked. Those four views are
 * kept so that unbind can detach their listeners, after which it nulls the activity fields; unbind
 * may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class EarningsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private EarningsActivity target;

    /**
     * The views that carry click listeners, held only so unbind can remove those listeners.
     */
    private View backImgView;
    private View earningsView;
    private View userView;
    private View withdrawView;

    @UiThread
    public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id isn't in source; the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.title_backImgV, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_earnings, "field 'mEarningsTv' and method 'onViewClicked'");
        target.mEarningsTv = Utils.castView(view, R.id.tv_my_earnings, "field 'mEarningsTv'", TextView.class);
        earningsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_user, "field 'mUserTv' and method 'onViewClicked'");
        target.mUserTv = Utils.castView(view, R.id.tv_my_user, "field 'mUserTv'", TextView.class);
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views are only assigned, with no listener, so no reference to them is kept
        // for unbind.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // tv_withdraw has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mEarningsTv = null;
        target.mUserTv = null;
        target.mViewpager = null;
        target.tvTitle = null;
        target.llTitle = null;

        // Removing the listeners drops the anonymous classes, which hold the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        earningsView.setOnClickListener(null);
        earningsView = null;
        userView.setOnClickListener(null);
        userView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
