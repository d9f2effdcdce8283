/*
 * Fills each view field of MyGameDownloadAdapter.ItemViewHolder from an inflated row by id, then
 * clears the fields again in unbind. The constructor looks up each id under the source view and
 * checks its type, so a layout that lacks one of these ids, or holds a different widget type,
 * throws while the holder is being built.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.RoundImageView;

public class MyGameDownloadAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyGameDownloadAdapter.ItemViewHolder target;

  @UiThread
  public MyGameDownloadAdapter$ItemViewHolder_ViewBinding(MyGameDownloadAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message raised when the id is absent or
    // has another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivNet = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'ivNet'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameDownloadAdapter.ItemViewHolder target = this.target;
    // Every call after the first throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    target.ivImg = null;
    target.btnDownload = null;
    target.tvPlatform = null;
    target.ivPlatform = null;
    target.tvName = null;
    target.rlTitle = null;
    target.tvStatus = null;
    target.ivNet = null;
    target.tvProgress = null;
    target.tvSize = null;
    target.llDownload = null;
  }
}
