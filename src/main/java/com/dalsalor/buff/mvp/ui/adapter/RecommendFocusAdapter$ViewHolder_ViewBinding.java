/*
 * Binds the views of one focus-game row to the fields of RecommendFocusAdapter.ViewHolder and
 * later clears them. The constructor looks up each of the fourteen ids in the inflated row and
 * casts it to the field's type. Utils.findRequiredViewAsType throws if an id is missing or has the
 * wrong class, and the description string names the field in that error. unbind may run only once;
 * afterwards the holder keeps no references to the row's views.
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

public class RecommendFocusAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null so that a second call can be detected.
   */
  private RecommendFocusAdapter.ViewHolder target;

  @UiThread
  public RecommendFocusAdapter$ViewHolder_ViewBinding(RecommendFocusAdapter.ViewHolder target,
      View source) {
    // The holder is stored before the lookups so that unbind can reach the same fields later.
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundImageView.class);
    target.ivServer = Utils.findRequiredViewAsType(source, R.id.iv_server, "field 'ivServer'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvNewServer = Utils.findRequiredViewAsType(source, R.id.tv_new_server, "field 'tvNewServer'", AlwaysMarqueeTextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    target.btnActive = Utils.findRequiredViewAsType(source, R.id.btn_active, "field 'btnActive'", LinearLayout.class);
    target.ol_tag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'ol_tag'", OrderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFocusAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to this row's views, so none of them
    // are kept after unbinding.
    target.ivBg = null;
    target.ivServer = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.ll_discount = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvNewServer = null;
    target.btnDownload = null;
    target.btnActive = null;
    target.ol_tag = null;
  }
}
