/*
 * Attaches a debounced listener that calls onViewClick to the apply-cancel view of
 * AccountCancelApplyActivity, and detaches it on unbind. findRequiredView fails with a message
 * naming the method if the view is missing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountCancelApplyActivity_ViewBinding implements Unbinder {
  public AccountCancelApplyActivity target;

  public View applyCancelView;

  public AccountCancelApplyActivity_ViewBinding(final AccountCancelApplyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply_cancel, "method 'onViewClick'");
    applyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    applyCancelView.setOnClickListener(null);
    applyCancelView = null;
  }
}
