/*
 * Sends debounced clicks on the add image to GoodsDetailActivity.onViewClicked, the same handler
 * used for the minus image and the buy text.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoodsDetailActivity_ViewBinding$IvAddClickListener extends DebouncingOnClickListener {
  public final GoodsDetailActivity activity;

  public GoodsDetailActivity_ViewBinding$IvAddClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
