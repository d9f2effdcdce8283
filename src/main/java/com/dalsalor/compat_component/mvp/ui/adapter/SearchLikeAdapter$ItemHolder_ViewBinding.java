/*
 * A ButterKnife Unbinder for SearchLikeAdapter$ItemHolder. Its constructor looks up the required
 * tv_name TextView in the item view, and unbind always throws IllegalStateException because no
 * target is held.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SearchLikeAdapter$ItemHolder_ViewBinding implements Unbinder {
    public SearchLikeAdapter$ItemHolder_ViewBinding(SearchLikeAdapter$ItemHolder holder, View view) {

        TextView tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
