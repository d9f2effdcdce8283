/*
 * Attaches the account, login time and game name text views of an AccBindFanAdapter.ViewHolder,
 * found by resource ID in the row view. unbind clears those fields and the target.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccBindFanAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind call throw.
     */
    public AccBindFanAdapter.ViewHolder target;

    public AccBindFanAdapter$ViewHolder_ViewBinding(AccBindFanAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if the row layout lacks this ID or the view found there is not a TextView.
        viewHolder.tv_acc = Utils.findRequiredViewAsType(view, R.id.tv_acc, "field 'tv_acc'", TextView.class);
        viewHolder.tv_login_time = Utils.findRequiredViewAsType(view, R.id.tv_login_time, "field 'tv_login_time'", TextView.class);
        viewHolder.tv_game_name = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    }

    @Override
    public final void unbind() {
        AccBindFanAdapter.ViewHolder viewHolder = this.target;
        // Guards against unbinding twice; the fields are cleared only on the first call.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tv_acc = null;
        viewHolder.tv_login_time = null;
        viewHolder.tv_game_name = null;
    }
}
