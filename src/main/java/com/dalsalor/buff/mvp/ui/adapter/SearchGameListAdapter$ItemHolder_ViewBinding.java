/*
 * Copies the nineteen views of a search-result row into an ItemHolder's fields and releases them
 * on unbind. The constructor resolves every id in the inflated row and writes straight into the
 * holder's package-visible fields, which the adapter's bind code then reads. unbind nulls the same
 * fields in the same order and drops the holder reference.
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
import com.dalsalor.common.widget.RoundImageView;

public class SearchGameListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards.
   */
  private SearchGameListAdapter.ItemHolder target;

  /**
   * Each lookup checks the view's class as well as its presence, so a layout that lacks one of
   * these ids, or has a different widget type under it, throws here when the holder is created.
   */
  @UiThread
  public SearchGameListAdapter$ItemHolder_ViewBinding(SearchGameListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.rl_role = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'rl_role'", RelativeLayout.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_role_arrow = Utils.findRequiredViewAsType(source, R.id.tv_role_arrow, "field 'tv_role_arrow'", TextView.class);
    target.rl_prop = Utils.findRequiredViewAsType(source, R.id.rl_prop, "field 'rl_prop'", RelativeLayout.class);
    target.tv_prop = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tv_prop'", TextView.class);
    target.tv_prop_arrow = Utils.findRequiredViewAsType(source, R.id.tv_prop_arrow, "field 'tv_prop_arrow'", TextView.class);
    // v_list_line uses the untyped lookup because the holder declares it as a plain View, so any
    // widget under that id is accepted.
    target.v_list_line = Utils.findRequiredView(source, R.id.v_list_line, "field 'v_list_line'");
    target.rl_small = Utils.findRequiredViewAsType(source, R.id.rl_small, "field 'rl_small'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.ivServer = Utils.findRequiredViewAsType(source, R.id.iv_server, "field 'ivServer'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvNewServer = Utils.findRequiredViewAsType(source, R.id.tv_new_server, "field 'tvNewServer'", TextView.class);
    // btnDownload, olTag and ivImg are app widget classes, so the layout must use those classes,
    // or subclasses of them, for the type check to pass.
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then cleared before the fields are nulled, so a second call hits the
    // null check and throws instead of running twice.
    SearchGameListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_role = null;
    target.tv_role = null;
    target.tv_role_arrow = null;
    target.rl_prop = null;
    target.tv_prop = null;
    target.tv_prop_arrow = null;
    target.v_list_line = null;
    target.rl_small = null;
    target.ivImg = null;
    target.ivServer = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.discount = null;
    target.llDiscount = null;
    target.tvTag1 = null;
    target.tvNewServer = null;
    target.btnDownload = null;
    target.olTag = null;
    target.tvIntro = null;
  }
}
