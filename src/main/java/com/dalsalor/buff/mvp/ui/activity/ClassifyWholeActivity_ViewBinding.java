/*
 * Butter Knife binding for ClassifyWholeActivity: the constructor looks up the title bar, refresh
 * layout and tag layout by id, failing if any is missing or of another type, and stores them in
 * the target's fields; unbind clears them.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.TitleLayout;

public class ClassifyWholeActivity_ViewBinding implements Unbinder {
    private ClassifyWholeActivity target;

    @UiThread
    public ClassifyWholeActivity_ViewBinding(ClassifyWholeActivity target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyWholeActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.refreshLayout = null;
        target.olTag = null;
    }
}
