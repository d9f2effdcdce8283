/*
 * Routes a click on the cancel view to GetCodeDialog.onCLick; the DebouncingOnClickListener base
 * drops a repeat click that arrives before the first one is handled.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DebouncedCancelClick extends DebouncingOnClickListener {
  public final GetCodeDialog dialog;

  public DebouncedCancelClick(GetCodeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onCLick(view);
  }
}
