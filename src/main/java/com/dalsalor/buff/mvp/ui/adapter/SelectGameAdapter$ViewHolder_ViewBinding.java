/*
 * Attaches the four views of a SelectGameAdapter.ViewHolder (catalog header, round icon, count and
 * name) to their ids in the row view, and clears them on unbind. That holder is a plain ListView
 * holder, and this binding runs when its constructor calls ButterKnife.bind.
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

public class SelectGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGameAdapter.ViewHolder target;

  @UiThread
  public SelectGameAdapter$ViewHolder_ViewBinding(SelectGameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    // iv_all is looked up as RoundImageView, so the layout's view must be that type or a subclass
    // or construction fails.
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", RoundImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.ivAll = null;
    target.tvNum = null;
    target.tvName = null;
  }
}
