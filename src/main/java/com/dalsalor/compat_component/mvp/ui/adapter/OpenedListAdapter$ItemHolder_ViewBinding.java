/*
 * Checks that an item row holds a TextView with id tv_num, then the constructor throws a
 * NullPointerException through throw null and never returns; unbind always throws
 * IllegalStateException without touching any holder.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class OpenedListAdapter$ItemHolder_ViewBinding implements Unbinder {

    @UiThread
    public OpenedListAdapter$ItemHolder_ViewBinding(OpenedListAdapter$ItemHolder target, View source) {
        // 该持有者没有可绑定的字段，查找视图后直接抛出
        Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
