/*
 * Binds the six row views of MyGameReserveAdapter.ItemViewHolder from an inflated row and nulls
 * them on unbind: the image, title, type, size, download button and intro. ItemViewHolder reads
 * tvSize's colors right after ButterKnife.bind returns, so this constructor must have set tvSize
 * by then.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class MyGameReserveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyGameReserveAdapter.ItemViewHolder target;

  @UiThread
  public MyGameReserveAdapter$ItemViewHolder_ViewBinding(MyGameReserveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The row layout's iv_img view must be a RoundImageView, or this lookup throws and names the
    // field in the error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameReserveAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvSize = null;
    target.btnDownload = null;
    target.tvIntro = null;
  }
}
