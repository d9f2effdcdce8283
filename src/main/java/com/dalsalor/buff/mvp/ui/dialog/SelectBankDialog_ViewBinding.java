/*
 * Connects a SelectBankDialog's view fields to the views under a given root, then releases them.
 * The constructor looks up each required view by id, checks its type and stores it on the target;
 * unbind drops the held target before nulling the three fields, so a second unbind throws
 * IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class SelectBankDialog_ViewBinding implements Unbinder {
    private SelectBankDialog target;

    @UiThread
    public SelectBankDialog_ViewBinding(SelectBankDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from source or the view has a
        // different type; the quoted field name appears in that failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, com.dalsalor.buff.R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.addCard = Utils.findRequiredViewAsType(source, com.dalsalor.buff.R.id.add_card, "field 'addCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.clRoot = null;
        target.addCard = null;
    }
}
