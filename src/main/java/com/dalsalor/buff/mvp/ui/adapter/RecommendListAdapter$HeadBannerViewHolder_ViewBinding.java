/*
 * Attaches a ViewPager, a RelativeLayout and a RecyclerView from the header item view to a
 * HeadBannerViewHolder, and detaches them in unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RecommendListAdapter$HeadBannerViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.HeadBannerViewHolder holder;

  @UiThread
  public RecommendListAdapter$HeadBannerViewHolder_ViewBinding(
      RecommendListAdapter.HeadBannerViewHolder holder, View source) {
    this.holder = holder;

    // ViewPager here is the support-library class, so the layout must use that widget under
    // viewPager for the type check to pass.
    holder.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    holder.rl_viewPager = Utils.findRequiredViewAsType(source, R.id.rl_viewPager, "field 'rl_viewPager'", RelativeLayout.class);
    holder.rv_i = Utils.findRequiredViewAsType(source, R.id.rv_i, "field 'rv_i'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for clearing its fields after this.holder is set
    // to null.
    RecommendListAdapter.HeadBannerViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.viewPager = null;
    holder.rl_viewPager = null;
    holder.rv_i = null;
  }
}
