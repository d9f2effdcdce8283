/*
 * Binds the icon, count and name views of SelectGameHeadAdapter.ViewHolder from a row view, and
 * sets them back to null on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;

public class SelectGameHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectGameHeadAdapter.ViewHolder target;

    public SelectGameHeadAdapter$ViewHolder_ViewBinding(SelectGameHeadAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if its id is missing, and the icon view must be a RoundImageView.
        target.ivAll = Utils.findRequiredViewAsType(view, R.id.iv_all, "field 'ivAll'", RoundImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public final void unbind() {
        SelectGameHeadAdapter.ViewHolder target = this.target;
        // A second unbind finds the target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAll = null;
        target.tvNum = null;
        target.tvName = null;
    }
}
