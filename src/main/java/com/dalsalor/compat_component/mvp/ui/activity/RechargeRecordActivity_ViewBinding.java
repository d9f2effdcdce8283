/*
 * Binds the views of the RechargeRecordActivity layout into the activity's fields, wires two of
 * them to its onClick, and undoes both in unbind. The constructor finds each view by resource id
 * under source and writes it into the target. The two clickable views are also kept here, so
 * unbind can detach their listeners. unbind must be called at most once, after construction.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    public RechargeRecordActivity target;

    /**
     * These are kept separately from the activity's fields because unbind nulls those fields first
     * and still needs these views to clear their listeners.
     */
    public View llOut1View;
    public View llIn4View;

    public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.rl_father_parent = Utils.findRequiredViewAsType(source, R.id.rl_father_parent, "field 'rl_father_parent'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        // The view is found once as a plain View and then cast, so the same instance serves as the
        // field, the listener holder and the saved reference.
        view = Utils.findRequiredView(source, R.id.ll_out1, "field 'll_out1' and method 'onClick'");
        target.ll_out1 = Utils.castView(view, R.id.ll_out1, "field 'll_out1'", LinearLayout.class);
        llOut1View = view;
        view.setOnClickListener(new Out1ClickListener(target));
        target.rl_out1 = Utils.findRequiredViewAsType(source, R.id.rl_out1, "field 'rl_out1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_in4, "field 'll_in4' and method 'onClick'");
        target.ll_in4 = Utils.castView(view, R.id.ll_in4, "field 'll_in4'", LinearLayout.class);
        llIn4View = view;
        view.setOnClickListener(new In4ClickListener(target));
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvlist'", RecyclerView.class);
        target.tv_in1_2 = Utils.findRequiredViewAsType(source, R.id.tv_in1_2, "field 'tv_in1_2'", TextView.class);
        target.tv_in2_2 = Utils.findRequiredViewAsType(source, R.id.tv_in2_2, "field 'tv_in2_2'", TextView.class);
        target.tv_in3_2 = Utils.findRequiredViewAsType(source, R.id.tv_in3_2, "field 'tv_in3_2'", TextView.class);
    }

    @Override
    public final void unbind() {
        RechargeRecordActivity target = this.target;
        // A second call finds target already null and throws, so the bindings cannot be cleared
        // twice.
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

        // Removing a listener drops that listener's reference to the activity, so these views no
        // longer hold it.
        llOut1View.setOnClickListener(null);
        llOut1View = null;
        llIn4View.setOnClickListener(null);
        llIn4View = null;
    }
}
