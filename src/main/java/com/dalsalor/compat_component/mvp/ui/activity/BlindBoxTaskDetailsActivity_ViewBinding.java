/*
 * Looks up each required view of the task details layout by resource id and stores it in the
 * activity's matching field. unbind later clears those fields again. A missing view, or one of the
 * wrong type, fails at lookup, and the message names the field.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.tablayout.TabLayout;

/**
 * Keeps the bound activity until unbind. A null target marks the bindings as already cleared.
 */
public class BlindBoxTaskDetailsActivity_ViewBinding implements Unbinder {
    public BlindBoxTaskDetailsActivity target;

    /**
     * source is the root view searched for every id. The typed lookups also check each view's
     * class before the field is assigned.
     */
    public BlindBoxTaskDetailsActivity_ViewBinding(BlindBoxTaskDetailsActivity target, View source) {
        this.target = target;

        target.clRoot = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
        target.placeholder = Utils.findRequiredView(source, R.id.status_placeholder, "field 'placeholder'");
        target.clTaskContent = Utils.findRequiredView(source, R.id.cl_task_content, "field 'clTaskContent'");
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivLower = Utils.findRequiredViewAsType(source, R.id.iv_reward_lower, "field 'ivLower'", ImageView.class);
        target.tvLower = Utils.findRequiredViewAsType(source, R.id.tv_reward_lower, "field 'tvLower'", TextView.class);
        target.ivHigh = Utils.findRequiredViewAsType(source, R.id.iv_reward_high, "field 'ivHigh'", ImageView.class);
        target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_reward_high, "field 'tvHigh'", TextView.class);
        target.tvPayDetails = Utils.findRequiredView(source, R.id.tv_pay_details, "field 'tvPayDetails'");
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.recyclerDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'recyclerDay'", RecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public final void unbind() {
        BlindBoxTaskDetailsActivity target = this.target;
        // A second unbind call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder drops its activity reference before clearing fields, so the check above
        // catches any repeat call.
        this.target = null;

        // Nulling every bound field stops the activity from keeping its views after unbinding.
        target.clRoot = null;
        target.placeholder = null;
        target.clTaskContent = null;
        target.ivBack = null;
        target.ivLower = null;
        target.tvLower = null;
        target.ivHigh = null;
        target.tvHigh = null;
        target.tvPayDetails = null;
        target.mViewpager = null;
        target.recyclerDay = null;
        target.btnSubmit = null;
        target.tabLayout = null;
    }
}
