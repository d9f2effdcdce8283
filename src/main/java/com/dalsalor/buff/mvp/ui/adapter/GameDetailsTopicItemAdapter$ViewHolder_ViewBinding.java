/*
 * Finds the four views of a topic row (round icon, title text, like count text and heart image) in
 * the item view and stores them on the holder; unbind sets them back to null. Only the first
 * unbind succeeds: it clears the stored target, so a repeated call throws IllegalStateException.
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
import com.dalsalor.common.widget.RoundImageView;

public class GameDetailsTopicItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameDetailsTopicItemAdapter.ViewHolder target;

  @UiThread
  public GameDetailsTopicItemAdapter$ViewHolder_ViewBinding(
      GameDetailsTopicItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_topic_icon = Utils.findRequiredViewAsType(source, R.id.iv_topic_icon, "field 'iv_topic_icon'", RoundImageView.class);
    target.tv_topic_name = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tv_topic_name'", TextView.class);
    target.tv_topic_num = Utils.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tv_topic_num'", TextView.class);
    // tv_topic_heart is bound as an ImageView; the adapter sets heart drawables on it.
    target.tv_topic_heart = Utils.findRequiredViewAsType(source, R.id.tv_topic_heart, "field 'tv_topic_heart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailsTopicItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_topic_icon = null;
    target.tv_topic_name = null;
    target.tv_topic_num = null;
    target.tv_topic_heart = null;
  }
}
