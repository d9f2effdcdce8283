/*
 * Ties a footer holder of AccountBuyRecordAdapter to its inflated views. The constructor finds the
 * progress bar, the text and the layout by id in the source view and stores them in the holder,
 * and unbind sets them back to null.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountBuyRecordAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AccountBuyRecordAdapter.FootViewHolder target;

  @UiThread
  public AccountBuyRecordAdapter$FootViewHolder_ViewBinding(AccountBuyRecordAdapter.FootViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws, and the message
    // carries the quoted field name.
    target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBuyRecordAdapter.FootViewHolder target = this.target;
    // Only one unbind is allowed: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadNextPageProgress = null;
    target.loadNextPageText = null;
    target.loadNextPageLayout = null;
  }
}
