/*
 * Binds the five text views of a RebateInfoAdapter.ViewHolder. The constructor finds each one by
 * id in source as a TextView and stores it on the holder. unbind() nulls the holder reference and
 * those fields. A binding can be cleared only once; a second unbind() throws
 * IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RebateInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RebateInfoAdapter.ViewHolder target;

  @UiThread
  public RebateInfoAdapter$ViewHolder_ViewBinding(RebateInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source lacks the id or the view
    // is not a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_prize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tv_prize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tv = null;
    target.tvContent = null;
    target.tv_num = null;
    target.tv_prize = null;
  }
}
