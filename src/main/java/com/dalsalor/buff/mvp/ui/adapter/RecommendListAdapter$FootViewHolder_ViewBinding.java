/*
 * Wires the progress bar, text and layout of a FootViewHolder to views inside an item view, then
 * releases them on unbind. Construction must happen on the UI thread, and unbind works only once.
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

public class RecommendListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private RecommendListAdapter.FootViewHolder holder;

  @UiThread
  public RecommendListAdapter$FootViewHolder_ViewBinding(RecommendListAdapter.FootViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup checks the view against the expected class. A missing or mismatched view stops
    // construction with an exception, leaving the fields bound before it already set.
    holder.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    holder.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    holder.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.FootViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields lets the holder stop pointing at the old views.
    holder.loadNextPageProgress = null;
    holder.loadNextPageText = null;
    holder.loadNextPageLayout = null;
  }
}
