/*
 * Binds SelectBankDialog's package-visible recyclerView, clRoot and addCard fields to required
 * views from a source view, and nulls them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectBankDialog_ViewBinding implements Unbinder {
  public SelectBankDialog target;

  public SelectBankDialog_ViewBinding(SelectBankDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.addCard = Utils.findRequiredViewAsType(source, R.id.add_card, "field 'addCard'", TextView.class);
  }

  @Override
  public final void unbind() {
    SelectBankDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.clRoot = null;
    target.addCard = null;
  }
}
