/*
 * Binds the award text and selection icon of SelectAwardAdapter.ViewHolder from the row view, and
 * sets both back to null on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectAwardAdapter.ViewHolder target;

    public SelectAwardAdapter$ViewHolder_ViewBinding(SelectAwardAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout, and the message names the
        // field it was meant for.
        target.tvAward = Utils.findRequiredViewAsType(view, R.id.tv_award, "field 'tvAward'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public final void unbind() {
        SelectAwardAdapter.ViewHolder target = this.target;
        // The target is set to null after the first unbind, so calling unbind again throws rather
        // than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAward = null;
        target.ivSelect = null;
    }
}
