/*
 * Connects the four view fields of SortIXjhuitemAdapter.ViewHolder to views found by id in an item
 * view, and empties them again on unbind. ButterKnife.bind in the holder's constructor reaches
 * this class by the holder's name.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class SortIXjhuitemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortIXjhuitemAdapter.ViewHolder target;

  @UiThread
  public SortIXjhuitemAdapter$ViewHolder_ViewBinding(SortIXjhuitemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rl_server = Utils.findRequiredViewAsType(source, R.id.rl_server, "field 'rl_server'", RelativeLayout.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortIXjhuitemAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the item's views.
    target.ivImg = null;
    target.tvName = null;
    target.rl_server = null;
    target.tv_server = null;
  }
}
