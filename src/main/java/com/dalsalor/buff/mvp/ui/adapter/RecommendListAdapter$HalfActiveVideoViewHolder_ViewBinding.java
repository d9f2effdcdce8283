/*
 * Binds a DkPlayerView and a title TextView from an item view onto a HalfActiveVideoViewHolder,
 * and undoes that binding once via unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;

public class RecommendListAdapter$HalfActiveVideoViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.HalfActiveVideoViewHolder holder;

  @UiThread
  public RecommendListAdapter$HalfActiveVideoViewHolder_ViewBinding(
      RecommendListAdapter.HalfActiveVideoViewHolder holder, View source) {
    this.holder = holder;

    // Requires the view under video to be a DkPlayerView; anything else, or no view at all, throws
    // during construction.
    holder.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DkPlayerView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the holder keeps its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.HalfActiveVideoViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.video = null;
    holder.tvTitle = null;
  }
}
