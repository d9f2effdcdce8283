/*
 * Copies five child views of a game-list item into a GameListViewHolder and clears them on unbind.
 * The constructor resolves each id inside source; unbind first forgets the holder, then nulls
 * every field it set.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class RecommendListAdapter$GameListViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.GameListViewHolder holder;

  @UiThread
  public RecommendListAdapter$GameListViewHolder_ViewBinding(
      RecommendListAdapter.GameListViewHolder holder, View source) {
    this.holder = holder;

    // Other holders here also bind the rv_list id. Lookups are scoped to source, so each item
    // layout supplies its own view under that id.
    holder.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_more is cast to LinearLayout, so the view under that id in the layout has to be a
    // LinearLayout or a subclass of it.
    holder.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", LinearLayout.class);
    holder.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    holder.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.GameListViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rvList = null;
    holder.tv_title = null;
    holder.tv_more = null;
    holder.tv_desc = null;
    holder.ll_parent = null;
  }
}
