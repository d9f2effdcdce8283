/*
 * Looks up the required catalog TextView in a SelectRoleGameAdapter row view. The lookup throws,
 * naming the catalog field, if the view is missing or of another type.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class SelectRoleGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectRoleGameAdapter$ViewHolder_ViewBinding(SelectRoleGameAdapter$ViewHolder target,
      View source) {
    TextView catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    throw null;
  }

  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
