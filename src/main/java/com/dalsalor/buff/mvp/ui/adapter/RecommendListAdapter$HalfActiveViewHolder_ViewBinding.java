/*
 * Links the background ImageView and title TextView of a HalfActiveViewHolder to views found in an
 * item view, and clears both links in unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RecommendListAdapter$HalfActiveViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.HalfActiveViewHolder holder;

  @UiThread
  public RecommendListAdapter$HalfActiveViewHolder_ViewBinding(
      RecommendListAdapter.HalfActiveViewHolder holder, View source) {
    this.holder = holder;

    // iv_bg and tv_title must both exist in source. The first missing one aborts the constructor
    // with an exception naming its field.
    holder.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.HalfActiveViewHolder holder = this.holder;
    if (holder == null) {
      // Reached on a second unbind, because the first one set this.holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivBg = null;
    holder.tvTitle = null;
  }
}
