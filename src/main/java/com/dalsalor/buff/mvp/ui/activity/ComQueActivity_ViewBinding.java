/*
 * Connects ComQueActivity's eight view fields to views looked up by id in the given root, and
 * clears them again on unbind. The constructor needs the layout from initView to be in place,
 * since each lookup requires its id to exist with the stated type. After unbind the fields are
 * null, which the activity's null checks in showResult and showError guard against.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class ComQueActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; a null value marks the binding as already used
     * up.
     */
    private ComQueActivity target;

    @UiThread
    public ComQueActivity_ViewBinding(ComQueActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is absent or the view
        // has another type. A layout that drops one of these ids therefore fails at bind time.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rl_out1 = Utils.findRequiredViewAsType(source, R.id.rl_out1, "field 'rl_out1'", RelativeLayout.class);
        target.rl_out2 = Utils.findRequiredViewAsType(source, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
        target.rl_out3 = Utils.findRequiredViewAsType(source, R.id.rl_out3, "field 'rl_out3'", RelativeLayout.class);
        target.rv_list1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rv_list1'", RecyclerView.class);
        target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
        target.rv_list3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rv_list3'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComQueActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.refreshLayout = null;
        target.rl_out1 = null;
        target.rl_out2 = null;
        target.rl_out3 = null;
        target.rv_list1 = null;
        target.rv_list2 = null;
        target.rv_list3 = null;
    }
}
