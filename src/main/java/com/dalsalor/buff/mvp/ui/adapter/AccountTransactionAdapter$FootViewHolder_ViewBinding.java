/*
 * Connects the footer holder of AccountTransactionAdapter to its layout. The constructor looks up
 * the progress bar, the text and the container by id in the given view and stores them in the
 * holder's fields, and unbind later clears those fields. The holder reference is kept only between
 * these two calls, so each binding can be unbound once.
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

public class AccountTransactionAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AccountTransactionAdapter.FootViewHolder holder;

  @UiThread
  public AccountTransactionAdapter$FootViewHolder_ViewBinding(
      AccountTransactionAdapter.FootViewHolder holder, View source) {
    this.holder = holder;

    holder.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    holder.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
    holder.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionAdapter.FootViewHolder holder = this.holder;
    // A second unbind finds the reference already null and fails instead of clearing twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.loadNextPageProgress = null;
    holder.loadNextPageText = null;
    holder.loadNextPageLayout = null;
  }
}
