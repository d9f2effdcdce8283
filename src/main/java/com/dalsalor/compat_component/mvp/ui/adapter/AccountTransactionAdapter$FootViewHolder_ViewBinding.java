/*
 * Looks up the footer row's progress bar for a footer holder, then ends construction by throwing;
 * unbind also throws on every call.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountTransactionAdapter$FootViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public AccountTransactionAdapter$FootViewHolder_ViewBinding(AccountTransactionAdapter$FootViewHolder target,
      View source) {
    // Utils raises an IllegalStateException naming this field when the id is missing or the view
    // is not a ProgressBar.
    ProgressBar loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
    // The holder keeps no bound fields, so binding always fails here
    throw null;
  }

  @Override
  public final void unbind() {
    // No target is ever stored, so every call reports the bindings as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
