/*
 * Sets a banner image's height to 1.12 times its width, for example 1000 px wide gives 1120 px
 * high. It waits for the first global layout, when the width is known, then detaches itself so the
 * resize runs once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class PublicAccountBindActActivity$BannerPagerAdapter$AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ImageView imageView;

  public PublicAccountBindActActivity$BannerPagerAdapter$AspectRatioLayoutListener(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public void onGlobalLayout() {
    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    double width = imageView.getWidth();
    // The cast means the image must sit directly in a LinearLayout.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
    layoutParams.height = (int) (0.12 * width + width);
    imageView.setLayoutParams(layoutParams);
  }
}
