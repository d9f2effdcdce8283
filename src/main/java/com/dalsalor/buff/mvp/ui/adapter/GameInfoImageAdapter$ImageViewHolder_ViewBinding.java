/*
 * Wires a GameInfoImageAdapter.ImageViewHolder to its item layout: the constructor finds the
 * iv_screen view in the inflated item, requires it to be a RoundImageView and stores it in
 * ivScreen, and unbind clears that reference again.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class GameInfoImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private GameInfoImageAdapter.ImageViewHolder target;

  @UiThread
  public GameInfoImageAdapter$ImageViewHolder_ViewBinding(
      GameInfoImageAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoImageAdapter.ImageViewHolder target = this.target;
    // A second unbind call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreen = null;
  }
}
