/*
 * Binds the five views of OpenServiceAdapter.ViewHolder from an inflated row, and nulls them on
 * unbind: the first marker image, day, server text, time and background layout. A second unbind
 * throws.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class OpenServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenServiceAdapter.ViewHolder target;

  @UiThread
  public OpenServiceAdapter$ViewHolder_ViewBinding(OpenServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // rl_bg must be a RelativeLayout in the row layout; the adapter sets its background for each
    // row.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServiceAdapter.ViewHolder target = this.target;
    // target is checked and cleared first, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirst = null;
    target.tv_day = null;
    target.tvContent = null;
    target.tv_time = null;
    target.rl_bg = null;
  }
}
