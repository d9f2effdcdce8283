/*
 * Binds AccountCancelRemindActivity. The accept-cancel image is stored in ivAcceptCancel, and it
 * and three other views (notice, cancel, confirm) each get a debounced listener calling
 * onViewClick. Each lookup fails with a message naming the field or method when the view is
 * missing, or, for the image, when it is not an ImageView. The four views are kept in fields so
 * unbind can remove their listeners after clearing target and ivAcceptCancel.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountCancelRemindActivity_ViewBinding implements Unbinder {
  public AccountCancelRemindActivity target;

  public View acceptCancelView;

  public View cancelInstructionsView;

  public View cancelView;

  public View confirmCancelView;

  public AccountCancelRemindActivity_ViewBinding(final AccountCancelRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.iv_accept_cancel, "field 'ivAcceptCancel' and method 'onViewClick'");
    target.ivAcceptCancel = Utils.castView(view, R.id.iv_accept_cancel, "field 'ivAcceptCancel'", ImageView.class);
    acceptCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_instructions, "method 'onViewClick'");
    cancelInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_cancel, "method 'onViewClick'");
    confirmCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.ivAcceptCancel = null;

    acceptCancelView.setOnClickListener(null);
    acceptCancelView = null;
    cancelInstructionsView.setOnClickListener(null);
    cancelInstructionsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmCancelView.setOnClickListener(null);
    confirmCancelView = null;
  }
}
