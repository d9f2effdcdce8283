/*
 * Connects a UserRebateAdapter.FootViewHolder to its inflated footer layout. The constructor looks
 * up the progress bar, text and layout by id and stores them in the holder's fields, and unbind
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by name and
 * calls the (target, View) constructor, so that signature has to stay as it is.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class UserRebateAdapter$FootViewHolder_ViewBinding implements Unbinder {
  public UserRebateAdapter.FootViewHolder target;

  public UserRebateAdapter$FootViewHolder_ViewBinding(UserRebateAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserRebateAdapter.FootViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
