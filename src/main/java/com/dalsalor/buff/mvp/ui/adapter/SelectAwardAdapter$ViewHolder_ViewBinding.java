/*
 * Connects a SelectAwardAdapter.ViewHolder's award TextView and selection ImageView to the row's
 * tv_award and iv_select views, and sets both fields to null on unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SelectAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAwardAdapter.ViewHolder target;

  @UiThread
  public SelectAwardAdapter$ViewHolder_ViewBinding(SelectAwardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAwardAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target, so the holder's fields are
    // nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAward = null;
    target.ivSelect = null;
  }
}
