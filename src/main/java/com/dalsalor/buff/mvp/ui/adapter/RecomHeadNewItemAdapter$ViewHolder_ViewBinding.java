/*
 * Looks up each child view of one inflated item by its resource id and stores it in the matching
 * field of RecomHeadNewItemAdapter.ViewHolder, then clears those fields again on unbind.
 * ButterKnife.bind finds this class by adding "_ViewBinding" to the holder's binary class name, so
 * this class name must stay in step with the nested ViewHolder class.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.common.widget.RoundImageView;

public class RecomHeadNewItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the binding has already been cleared.
   */
  private RecomHeadNewItemAdapter.ViewHolder target;

  @UiThread
  public RecomHeadNewItemAdapter$ViewHolder_ViewBinding(RecomHeadNewItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class; the quoted field name appears in that error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundImageView.class);
    target.rl_server = Utils.findRequiredViewAsType(source, R.id.rl_server, "field 'rl_server'", RelativeLayout.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_discount_num = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tv_discount_num'", TextView.class);
    target.tv_discount_zhe = Utils.findRequiredViewAsType(source, R.id.tv_discount_zhe, "field 'tv_discount_zhe'", TextView.class);
    target.tv_discount_qi = Utils.findRequiredViewAsType(source, R.id.tv_discount_qi, "field 'tv_discount_qi'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.ol_red = Utils.findRequiredViewAsType(source, R.id.ol_red, "field 'ol_red'", OrderLayout.class);
    target.ol_tag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'ol_tag'", OrderLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    // v_line is kept as a plain View, so only findRequiredView's presence check applies to it.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomHeadNewItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.iv_icon = null;
    target.rl_server = null;
    target.tv_server = null;
    target.tv_name = null;
    target.tv_discount_num = null;
    target.tv_discount_zhe = null;
    target.tv_discount_qi = null;
    target.tv_intro = null;
    target.ol_red = null;
    target.ol_tag = null;
    target.btnDownload = null;
    target.v_line = null;
  }
}
