/*
 * Binds fourteen views of a SingleGameViewHolder from an item view and nulls them all in unbind.
 * Besides the fields it shares with the SingleGameVideoViewHolder binding, it binds iv_bg,
 * tv_bg_title and tv_bg_intro. Construction must happen on the UI thread, and every unbind call
 * after the first throws.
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
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.AlwaysMarqueeTextView;
import com.dalsalor.common.widget.RoundImageView;

public class RecommendListAdapter$SingleGameViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.SingleGameViewHolder holder;

  @UiThread
  public RecommendListAdapter$SingleGameViewHolder_ViewBinding(
      RecommendListAdapter.SingleGameViewHolder holder, View source) {
    this.holder = holder;

    // Lookups run top to bottom. The first id missing from source, or bound to a view of another
    // class, throws an exception naming the field and leaves the later fields unset.
    holder.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    holder.ivServer = Utils.findRequiredViewAsType(source, R.id.iv_server, "field 'ivServer'", ImageView.class);
    holder.tvBgTitle = Utils.findRequiredViewAsType(source, R.id.tv_bg_title, "field 'tvBgTitle'", TextView.class);
    holder.tvBgIntro = Utils.findRequiredViewAsType(source, R.id.tv_bg_intro, "field 'tvBgIntro'", TextView.class);
    // iv_img is typed RoundImageView, so a plain ImageView under that id would fail the check.
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // ll_discount is a LinearLayout container, separate from the tv_discount TextView bound just
    // above.
    holder.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    holder.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    holder.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    holder.tvNewServer = Utils.findRequiredViewAsType(source, R.id.tv_new_server, "field 'tvNewServer'", AlwaysMarqueeTextView.class);
    holder.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    holder.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    holder.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.SingleGameViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // The fields are nulled in the order they were bound. The order is not required, but every
    // bound field must appear here.
    holder.ivBg = null;
    holder.ivServer = null;
    holder.tvBgTitle = null;
    holder.tvBgIntro = null;
    holder.ivImg = null;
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
