/*
 * Attaches the RecyclerView found under rv_list in an item view to a FocusViewHolder, and detaches
 * it again when unbind is called once.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RecommendListAdapter$FocusViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.FocusViewHolder holder;

  @UiThread
  public RecommendListAdapter$FocusViewHolder_ViewBinding(RecommendListAdapter.FocusViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws, naming the field, when source lacks that id or the view there is not a RecyclerView.
    holder.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.FocusViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.holder before the field makes any second unbind hit the exception above.
    this.holder = null;

    holder.rv_list = null;
  }
}
