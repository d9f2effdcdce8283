/*
 * Connects a FootViewHolder to its footer views with ButterKnife: the constructor finds the
 * progress bar, text and layout in the inflated row by id and stores them in the holder, and
 * unbind later clears the same three fields.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class SearchGameListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private SearchGameListAdapter.FootViewHolder target;

  @UiThread
  public SearchGameListAdapter$FootViewHolder_ViewBinding(SearchGameListAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameListAdapter.FootViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind hits this check and
    // throws; each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
