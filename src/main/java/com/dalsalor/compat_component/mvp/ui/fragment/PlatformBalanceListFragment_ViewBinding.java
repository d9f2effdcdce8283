/*
 * Looks up the balance list and its empty layout by id in the given root view for
 * PlatformBalanceListFragment, and clears both fields on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PlatformBalanceListFragment_ViewBinding implements Unbinder {
  public PlatformBalanceListFragment target;

  public PlatformBalanceListFragment_ViewBinding(PlatformBalanceListFragment target, View source) {
    this.target = target;

    // A missing id makes the lookup throw with the field named, so both views must be in the
    // layout.
    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceListFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBalance = null;
    target.layoutEmpty = null;
  }
}
