/*
 * Binds the three list-screen views of a PublishCommentFragment from an inflated layout and clears
 * them again. The constructor looks each view up by id and writes it straight into the fragment's
 * fields. unbind may be called only once: a second call finds target already null and throws.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class PublishCommentFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as released.
     */
    public PublishCommentFragment target;

    public PublishCommentFragment_ViewBinding(PublishCommentFragment target, View source) {
        this.target = target;
        target.rv_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_list,
                "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        PublishCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.refreshLayout = null;
        target.ll_empty = null;
    }
}
