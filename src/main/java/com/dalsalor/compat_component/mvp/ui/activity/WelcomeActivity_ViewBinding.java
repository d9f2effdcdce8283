/*
 * Binds the welcome screen's views from the inflated layout onto the WelcomeActivity fields and
 * attaches the start view's click listener. unbind reverses the constructor: it nulls each field,
 * detaches the listener, and throws if it is called a second time.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity target;
    public View startView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity welcomeActivity, View view) {
        this.target = welcomeActivity;
        welcomeActivity.guide_ll = Utils.findRequiredViewAsType(view, R.id.ll_point, "field 'guide_ll'", LinearLayout.class);
        // Looked up as a plain View first, because the same instance is both cast into the field
        // and kept in startView so that unbind can detach its listener.
        View startTv = Utils.findRequiredView(view, R.id.tv_start, "field 'mStartTv' and method 'onClick'");
        welcomeActivity.mStartTv = Utils.castView(startTv, R.id.tv_start, "field 'mStartTv'", TextView.class);
        this.startView = startTv;
        // Clicks reach WelcomeActivity.onClick through a debouncing wrapper, which drops rapid
        // double taps.
        startTv.setOnClickListener(new StartClickListener(welcomeActivity));
        welcomeActivity.guide_viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'guide_viewpager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        WelcomeActivity welcomeActivity = this.target;
        // target is null only after an earlier unbind, so a second call fails rather than silently
        // doing nothing.
        if (welcomeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        welcomeActivity.guide_ll = null;
        welcomeActivity.mStartTv = null;
        welcomeActivity.guide_viewpager = null;
        // The listener holds the activity, so clearing it stops the view from keeping the activity
        // reachable.
        this.startView.setOnClickListener(null);
        this.startView = null;
    }
}
