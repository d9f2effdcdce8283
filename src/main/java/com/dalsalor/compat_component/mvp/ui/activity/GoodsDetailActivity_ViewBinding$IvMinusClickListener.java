/*
 * Sends debounced clicks on the minus image to GoodsDetailActivity.onViewClicked, the same handler
 * used for the add image and the buy text.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoodsDetailActivity_ViewBinding$IvMinusClickListener extends DebouncingOnClickListener {
  public final GoodsDetailActivity activity;

  public GoodsDetailActivity_ViewBinding$IvMinusClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
