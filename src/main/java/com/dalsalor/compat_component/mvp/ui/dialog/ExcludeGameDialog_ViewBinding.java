/*
 * Requires a TextView with the dialog title id in source at construction. unbind throws
 * IllegalStateException unconditionally, since no target is kept.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class ExcludeGameDialog_ViewBinding implements Unbinder {

  public ExcludeGameDialog_ViewBinding(ExcludeGameDialog target, View source) {
    // The lookup throws if the id is missing or the view is not a TextView.
    TextView dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
