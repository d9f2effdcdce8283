/*
 * Attaches the views of a bottom list row to the fields of a BottomViewHolder and detaches them
 * again. The constructor finds each of the twelve views by id in the row's view and stores it on
 * the holder. unbind later sets every one of those fields, and the stored holder, to null. A
 * binding object can be unbound only once.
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
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.AlwaysMarqueeTextView;
import com.dalsalor.common.widget.RoundImageView;

public class RecomGameListItemAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null once unbind has run, and that is how a second
   * unbind is detected.
   */
  private RecomGameListItemAdapter.BottomViewHolder target;

  @UiThread
  public RecomGameListItemAdapter$BottomViewHolder_ViewBinding(
      RecomGameListItemAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.ivServer = Utils.findRequiredViewAsType(source, R.id.iv_server, "field 'ivServer'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvNewServer = Utils.findRequiredViewAsType(source, R.id.tv_new_server, "field 'tvNewServer'", AlwaysMarqueeTextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomGameListItemAdapter.BottomViewHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.ivImg = null;
    target.ivServer = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.ll_discount = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvNewServer = null;
    target.tvIntro = null;
    target.btnDownload = null;
    target.olTag = null;
    target.rlParent = null;
  }
}
