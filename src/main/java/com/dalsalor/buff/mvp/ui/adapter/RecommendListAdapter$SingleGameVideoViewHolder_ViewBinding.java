/*
 * Binds twelve views of a SingleGameVideoViewHolder from an item view, including a DkPlayerView, a
 * RoundImageView, an AlwaysMarqueeTextView, a DownloadProgressButton and an OrderLayout. It clears
 * them in unbind, which runs at most once. Lookups happen inside source in order, and each view is
 * checked against its class. The field set matches the SingleGameViewHolder binding, except that
 * video replaces the three background views iv_bg, tv_bg_title and tv_bg_intro.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.AlwaysMarqueeTextView;
import com.dalsalor.common.widget.RoundImageView;

public class RecommendListAdapter$SingleGameVideoViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.SingleGameVideoViewHolder holder;

  @UiThread
  public RecommendListAdapter$SingleGameVideoViewHolder_ViewBinding(
      RecommendListAdapter.SingleGameVideoViewHolder holder, View source) {
    this.holder = holder;

    // The layout must declare a DkPlayerView or a subclass under video; otherwise the type check
    // throws.
    holder.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DkPlayerView.class);
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    holder.ivServer = Utils.findRequiredViewAsType(source, R.id.iv_server, "field 'ivServer'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    holder.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    holder.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    holder.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    // tv_new_server has to be an AlwaysMarqueeTextView, not a plain TextView, for the lookup to
    // succeed.
    holder.tvNewServer = Utils.findRequiredViewAsType(source, R.id.tv_new_server, "field 'tvNewServer'", AlwaysMarqueeTextView.class);
    holder.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // btn_download and ol_tag must likewise be the app's DownloadProgressButton and OrderLayout
    // types.
    holder.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    holder.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.SingleGameVideoViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // This method makes no call on the DkPlayerView itself; it only drops the holder's reference
    // to it.
    holder.video = null;
    holder.ivImg = null;
    holder.ivServer = null;
    holder.tvName = null;
    holder.tvDiscount = null;
    holder.ll_discount = null;
    holder.tvTag1 = null;
    holder.tvTag2 = null;
    holder.tvNewServer = null;
    holder.tvIntro = null;
    holder.btnDownload = null;
    holder.olTag = null;
  }
}
