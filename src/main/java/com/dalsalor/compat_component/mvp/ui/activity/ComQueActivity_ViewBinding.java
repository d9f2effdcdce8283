/*
 * Connects ComQueActivity's annotated view fields to the inflated layout. The constructor looks up
 * each id in source with Utils.findRequiredViewAsType, which fails at once if a view is missing or
 * of the wrong type, and stores the result in the target. unbind reverses this by setting every
 * field to null, which is why the activity null-checks those fields in its callbacks.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ComQueActivity_ViewBinding implements Unbinder {
    public ComQueActivity activity;

    public ComQueActivity_ViewBinding(ComQueActivity target, View source) {
        this.activity = target;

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
    public void unbind() {
        ComQueActivity target = this.activity;
        // Clearing activity before the fields makes a second unbind throw here rather than run
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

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
