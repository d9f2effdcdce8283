/*
 * Wires a GameInfoImageAdapter.VideoViewHolder to its item layout: the constructor finds the view
 * with id video, requires it to be a DkPlayerView and stores it in the holder's video field, and
 * unbind drops that reference.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;

public class GameInfoImageAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private GameInfoImageAdapter.VideoViewHolder target;

  @UiThread
  public GameInfoImageAdapter$VideoViewHolder_ViewBinding(
      GameInfoImageAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DkPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoImageAdapter.VideoViewHolder target = this.target;
    // Target is cleared before the field, so a repeated unbind fails fast with
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
  }
}
