/*
 * Sends debounced clicks on the buy text to GoodsDetailActivity.onViewClicked, the same handler
 * used for the add and minus images.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoodsDetailActivity_ViewBinding$TvBuyClickListener extends DebouncingOnClickListener {
  public final GoodsDetailActivity activity;

  public GoodsDetailActivity_ViewBinding$TvBuyClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
