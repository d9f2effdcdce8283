/*
 * Binds the letter header, icon, count and name views of SelectGameAdapter.ViewHolder from a row
 * view, and sets all four back to null on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;

public class SelectGameAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectGameAdapter.ViewHolder target;

    public SelectGameAdapter$ViewHolder_ViewBinding(SelectGameAdapter.ViewHolder target, View view) {
        this.target = target;

        target.catalog = Utils.findRequiredViewAsType(view, R.id.catalog, "field 'catalog'", TextView.class);
        // The icon view must be a RoundImageView, and each lookup throws if its id is missing.
        target.ivAll = Utils.findRequiredViewAsType(view, R.id.iv_all, "field 'ivAll'", RoundImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public final void unbind() {
        SelectGameAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.catalog = null;
        target.ivAll = null;
        target.tvNum = null;
        target.tvName = null;
    }
}
