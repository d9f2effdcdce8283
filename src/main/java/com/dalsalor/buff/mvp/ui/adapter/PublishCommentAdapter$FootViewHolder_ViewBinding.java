/*
 * Binds the three load-more footer views of a PublishCommentAdapter.FootViewHolder. The
 * constructor looks up each view by id in the source view, casts it to its declared type and
 * stores it on the holder. unbind() clears the holder reference and those fields, and may run only
 * once per binding.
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

public class PublishCommentAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PublishCommentAdapter.FootViewHolder target;

  @UiThread
  public PublishCommentAdapter$FootViewHolder_ViewBinding(PublishCommentAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if source lacks the id or
    // the view found has another type.
    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentAdapter.FootViewHolder target = this.target;
    // Because target is cleared just below, this guard fires on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
