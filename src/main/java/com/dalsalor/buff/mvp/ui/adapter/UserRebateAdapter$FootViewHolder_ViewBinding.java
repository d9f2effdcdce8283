/*
 * Fills the rebate footer holder's progress bar, status text and container from its row view, and
 * nulls them on unbind. The holder's ButterKnife.bind call creates this object, and it keeps that
 * holder as its target until unbind.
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

public class UserRebateAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private UserRebateAdapter.FootViewHolder target;

  @UiThread
  public UserRebateAdapter$FootViewHolder_ViewBinding(UserRebateAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Each view is found by id and cast to the given class. A missing or mistyped view throws,
    // naming the quoted field.
    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRebateAdapter.FootViewHolder target = this.target;
    // The target is cleared first, so calling unbind again throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
