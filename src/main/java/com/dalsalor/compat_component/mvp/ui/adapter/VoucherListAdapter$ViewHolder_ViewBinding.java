/*
 * Looks up the tv_num TextView of a VoucherListAdapter$ViewHolder row through ButterKnife's
 * required lookup, which throws with the field name when the id is absent or the view is not a
 * TextView.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class VoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {

  public VoucherListAdapter$ViewHolder_ViewBinding(VoucherListAdapter$ViewHolder target,
      View source) {
    TextView tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
   throw new IllegalStateException("Bindings already cleared.");
  }
}
