/*
 * Looks up the views of a RechargeRecordActivity layout by id, writes them into the activity's
 * fields and routes clicks on ll_out1 and ll_in4 to the activity's onClick. The constructor
 * performs every lookup from the root view it is given, so that layout must already be in place.
 * unbind may run only once: it nulls the activity's fields and then detaches both listeners.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null here is how a repeated unbind
     * is detected.
     */
    private RechargeRecordActivity target;

    /**
     * These two copies let unbind reach the clickable views after the activity's own fields for
     * them have been nulled.
     */
    private View viewLlOut1;
    private View viewLlIn4;

    @UiThread
    public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
        this.target = target;


        target.rl_father_parent = Utils.findRequiredViewAsType(source, R.id.rl_father_parent, "field 'rl_father_parent'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        // The description names both the field and the handler, so the exception Butter Knife
        // throws for a missing ll_out1 view says what needed it. Because the lookup throws instead
        // of returning null, later lines never check for null.
        View view = Utils.findRequiredView(source, R.id.ll_out1, "field 'll_out1' and method 'onClick'");
        target.ll_out1 = Utils.castView(view, R.id.ll_out1, "field 'll_out1'", LinearLayout.class);
        viewLlOut1 = view;
        // The debouncing listener drops a click that arrives while an earlier click on a debounced
        // view is still pending in the same main-thread pass, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rl_out1 = Utils.findRequiredViewAsType(source, R.id.rl_out1, "field 'rl_out1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_in4, "field 'll_in4' and method 'onClick'");
        target.ll_in4 = Utils.castView(view, R.id.ll_in4, "field 'll_in4'", LinearLayout.class);
        viewLlIn4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvlist'", RecyclerView.class);
        target.tv_in1_2 = Utils.findRequiredViewAsType(source, R.id.tv_in1_2, "field 'tv_in1_2'", TextView.class);
        target.tv_in2_2 = Utils.findRequiredViewAsType(source, R.id.tv_in2_2, "field 'tv_in2_2'", TextView.class);
        target.tv_in3_2 = Utils.findRequiredViewAsType(source, R.id.tv_in3_2, "field 'tv_in3_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordActivity target = this.target;
        // Clearing this.target before anything else makes a second call fail here instead of
        // touching already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rl_father_parent = null;
        target.titleLayout = null;
        target.ll_out1 = null;
        target.rl_out1 = null;
        target.ll_in4 = null;
        target.refreshLayout = null;
        target.rvlist = null;
        target.tv_in1_2 = null;
        target.tv_in2_2 = null;
        target.tv_in3_2 = null;

        // Removing the listeners drops the views' references back to the activity.
        viewLlOut1.setOnClickListener(null);
        viewLlOut1 = null;
        viewLlIn4.setOnClickListener(null);
        viewLlIn4 = null;
    }
}
