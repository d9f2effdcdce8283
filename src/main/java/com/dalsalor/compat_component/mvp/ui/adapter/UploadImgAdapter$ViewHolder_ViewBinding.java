/*
 * Binds an UploadImgAdapter.ViewHolder's image and delete ImageViews to views found by id in the
 * cell, and nulls them on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class UploadImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UploadImgAdapter.ViewHolder target;

  public UploadImgAdapter$ViewHolder_ViewBinding(UploadImgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids are required, so a custom layout without them makes this lookup throw.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public final void unbind() {
    UploadImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws.
    this.target = null;

    target.ivImg = null;
    target.ivDelete = null;
  }
}
