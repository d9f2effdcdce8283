/*
 * Sets the single RecyclerView field of a HeadTopicViewHolder from an item view and clears it once
 * in unbind.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RecommendListAdapter$HeadTopicViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.HeadTopicViewHolder holder;

  @UiThread
  public RecommendListAdapter$HeadTopicViewHolder_ViewBinding(
      RecommendListAdapter.HeadTopicViewHolder holder, View source) {
    this.holder = holder;

    // Looked up under rv_list, the same id the FocusViewHolder binding uses, but stored here in
    // the field rvList.
    holder.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.HeadTopicViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Once this.holder is null, the binder refuses further unbind calls.
    this.holder = null;

    holder.rvList = null;
  }
}
