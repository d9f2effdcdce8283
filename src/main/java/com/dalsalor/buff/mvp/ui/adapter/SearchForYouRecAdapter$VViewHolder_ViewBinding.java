/*
 * Looks up the row views of a SearchForYouRecAdapter.VViewHolder by id in an inflated item view
 * and stores them in the holder's fields, then clears those fields again on unbind. The
 * constructor does all the lookups at once, so the layout must hold every id it asks for. unbind
 * can run only once per binding object.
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
import com.dalsalor.common.widget.RoundImageView;

public class SearchForYouRecAdapter$VViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private SearchForYouRecAdapter.VViewHolder target;

  @UiThread
  public SearchForYouRecAdapter$VViewHolder_ViewBinding(SearchForYouRecAdapter.VViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in quotes, if the id is missing
    // from source or the view is not of the given class. So a layout change that drops or retypes
    // one of these views fails here, when the row is created.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.ivServer = Utils.findRequiredViewAsType(source, R.id.iv_server, "field 'ivServer'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvNewServer = Utils.findRequiredViewAsType(source, R.id.tv_new_server, "field 'tvNewServer'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    target.olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // v_line is stored as a plain View, so it is checked only for being present, not for its type.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForYouRecAdapter.VViewHolder target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the views. The field list must stay in
    // step with the lookups in the constructor.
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
    target.v_line = null;
  }
}
