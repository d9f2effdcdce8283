/*
 * Fills the five view fields of OpenServiceAdapter.ViewHolder from an inflated item row and sets
 * them back to null on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus _ViewBinding and calls its (target, View) constructor.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class OpenServiceAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public com.dalsalor.compat_component.mvp.ui.adapter.OpenServiceAdapter.ViewHolder target;

    @UiThread
    public OpenServiceAdapter$ViewHolder_ViewBinding(com.dalsalor.compat_component.mvp.ui.adapter.OpenServiceAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name if the id is absent from source or the
        // view has another type, so a row missing any of these views fails when the holder is
        // created.
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        com.dalsalor.compat_component.mvp.ui.adapter.OpenServiceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFirst = null;
        target.tv_day = null;
        target.tvContent = null;
        target.tv_time = null;
        target.rl_bg = null;
    }
}
