/*
 * Binds the four views of a game row to SelectRoleGameAdapter.ViewHolder: the catalog header text,
 * a rounded icon, the count text and the name. Each lookup throws if the id is missing or the view
 * has another type. unbind clears them once and throws if called again.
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

public class SelectRoleGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectRoleGameAdapter.ViewHolder target;

  @UiThread
  public SelectRoleGameAdapter$ViewHolder_ViewBinding(SelectRoleGameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    // The view at iv_all must be a RoundImageView, not just any ImageView, or the type check
    // fails.
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", RoundImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectRoleGameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.ivAll = null;
    target.tvNum = null;
    target.tvName = null;
  }
}
