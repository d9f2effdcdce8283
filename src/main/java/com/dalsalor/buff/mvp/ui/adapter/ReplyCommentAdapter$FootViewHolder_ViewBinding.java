/*
 * Attaches the footer holder's progress bar, status text and container layout to the views found
 * under their ids in an inflated footer row, and detaches them again on unbind. The constructor
 * fills the holder's three fields, and unbind clears them and may run only once.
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

public class ReplyCommentAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private ReplyCommentAdapter.FootViewHolder target;

  @UiThread
  public ReplyCommentAdapter$FootViewHolder_ViewBinding(ReplyCommentAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentAdapter.FootViewHolder target = this.target;
    // A second unbind finds the stored target already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
