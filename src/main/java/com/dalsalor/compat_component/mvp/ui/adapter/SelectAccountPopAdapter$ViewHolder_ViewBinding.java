/*
 * Binds the account and name TextViews of SelectAccountPopAdapter.ViewHolder from the row view,
 * and sets them back to null on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectAccountPopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectAccountPopAdapter.ViewHolder target;

    public SelectAccountPopAdapter$ViewHolder_ViewBinding(SelectAccountPopAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if no view with this id exists in the row, and the message names the
        // field the view was meant for.
        target.tvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public final void unbind() {
        SelectAccountPopAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.tvName = null;
    }
}
