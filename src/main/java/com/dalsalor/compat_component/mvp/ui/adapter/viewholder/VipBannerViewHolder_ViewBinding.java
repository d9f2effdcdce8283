/*
 * Binding class that pairs a VipBannerViewHolder with its item view under butterknife's Unbinder
 * interface.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class VipBannerViewHolder_ViewBinding implements Unbinder {

  public VipBannerViewHolder_ViewBinding(VipBannerViewHolder target, View source) {
    ImageView ivBanner;
    // findRequiredViewAsType fails with an error naming field 'ivBanner' when the source lacks
    // R.id.iv_banner or when that view isn't an ImageView.
    ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    throw null;
  }

  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
