/*
 * Checks that a footer row holds a ProgressBar with id load_next_page_progress, then the
 * constructor ends with throw null, raising a NullPointerException and never returning; unbind
 * always throws IllegalStateException.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class OpenedListAdapter$FootViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public OpenedListAdapter$FootViewHolder_ViewBinding(OpenedListAdapter$FootViewHolder target, View source) {
        // 该持有者没有可绑定的字段，查找视图后直接抛出
        Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
