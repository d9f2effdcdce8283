/*
 * Attaches the search row holder's icon and name views to the views under their ids in an inflated
 * row, and clears both fields on unbind. A second unbind throws because the stored target is
 * already null.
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

public class SearchDownItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDownItemAdapter.ViewHolder target;

  @UiThread
  public SearchDownItemAdapter$ViewHolder_ViewBinding(SearchDownItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout, or binding throws an error naming the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDownItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
  }
}
