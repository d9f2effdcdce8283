/*
 * Binds a WelcomeActivity to its inflated layout. The constructor finds the dot container, the
 * start text and the pager by id and writes them into the activity's fields. It also routes clicks
 * on the start view to the activity's onClick, and unbind undoes all of this. A missing view makes
 * the lookup throw, with the quoted field text naming what was expected.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View startView;

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        target.guide_ll = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'guide_ll'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'mStartTv' and method 'onClick'");
        target.mStartTv = Utils.castView(view, R.id.tv_start, "field 'mStartTv'", TextView.class);
        // Kept so unbind can still detach the click listener after the activity's own field has
        // been cleared.
        startView = view;
        // The debouncing listener drops clicks that follow one another too quickly, so a fast
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.guide_viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'guide_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // Clearing target first makes a second unbind call fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guide_ll = null;
        target.mStartTv = null;
        target.guide_viewpager = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
