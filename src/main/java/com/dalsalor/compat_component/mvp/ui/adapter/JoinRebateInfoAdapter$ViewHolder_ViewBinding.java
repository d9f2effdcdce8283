/*
 * Fills the seven row views of a JoinRebateInfoAdapter.ViewHolder from its item view and sets them
 * back to null on unbind, so the holder no longer references the views.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class JoinRebateInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  public JoinRebateInfoAdapter.ViewHolder target;

  @UiThread
  public JoinRebateInfoAdapter$ViewHolder_ViewBinding(JoinRebateInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the row or the view is not the
    // requested TextView or LinearLayout, so layout mismatches surface when the first holder is
    // created.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_prize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tv_prize'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    JoinRebateInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the throw above.
    this.target = null;

    target.tvPrice = null;
    target.tv_status = null;
    target.tvContent = null;
    target.tv_num = null;
    target.tv_prize = null;
    target.tv = null;
    target.ll_title = null;
  }
}
