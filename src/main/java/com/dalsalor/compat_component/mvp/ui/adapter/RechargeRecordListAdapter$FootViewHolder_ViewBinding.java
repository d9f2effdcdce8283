/*
 * Wires the three views of a FootViewHolder to their ids in the load-more footer layout, and
 * clears them again on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class RechargeRecordListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  public RechargeRecordListAdapter.FootViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * found has another class, so the footer layout must hold all three views.
   */
  public RechargeRecordListAdapter$FootViewHolder_ViewBinding(RechargeRecordListAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeRecordListAdapter.FootViewHolder target = this.target;
    // Because the first unbind nulls target, a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
