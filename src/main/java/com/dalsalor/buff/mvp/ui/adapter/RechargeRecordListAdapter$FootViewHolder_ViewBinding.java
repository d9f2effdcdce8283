/*
 * Binds the load-more footer holder's progress bar, text and container to the views with matching
 * ids, and releases them again on request. The constructor fills the holder's three fields
 * straight away. unbind first drops the stored holder and then nulls the same three fields, so a
 * second call finds no holder and throws.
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

public class RechargeRecordListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private RechargeRecordListAdapter.FootViewHolder target;

  @UiThread
  public RechargeRecordListAdapter$FootViewHolder_ViewBinding(
      RechargeRecordListAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordListAdapter.FootViewHolder target = this.target;
    // A null holder means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
