/*
 * Binds the icon, count and name views of a SelectGameHeadAdapter.ViewHolder from ids in the row
 * view and sets them to null on unbind. There is no catalog header view in this holder.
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

public class SelectGameHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGameHeadAdapter.ViewHolder target;

  @UiThread
  public SelectGameHeadAdapter$ViewHolder_ViewBinding(SelectGameHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a RoundImageView, fails at construction rather than when
    // the row is filled.
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", RoundImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameHeadAdapter.ViewHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAll = null;
    target.tvNum = null;
    target.tvName = null;
  }
}
