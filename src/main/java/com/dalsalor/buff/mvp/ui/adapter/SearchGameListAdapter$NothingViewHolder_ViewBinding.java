/*
 * Binds the NothingViewHolder's clickable area and its text view from the inflated row, and clears
 * both on unbind; the adapter later attaches its click listener to rl_click_apply.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SearchGameListAdapter$NothingViewHolder_ViewBinding implements Unbinder {
  private SearchGameListAdapter.NothingViewHolder target;

  @UiThread
  public SearchGameListAdapter$NothingViewHolder_ViewBinding(SearchGameListAdapter.NothingViewHolder target,
      View source) {
    this.target = target;

    target.rl_click_apply = Utils.findRequiredViewAsType(source, R.id.rl_click_apply, "field 'rl_click_apply'", RelativeLayout.class);
    target.tv_click_apply = Utils.findRequiredViewAsType(source, R.id.tv_click_apply, "field 'tv_click_apply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameListAdapter.NothingViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws at this check rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_click_apply = null;
    target.tv_click_apply = null;
  }
}
