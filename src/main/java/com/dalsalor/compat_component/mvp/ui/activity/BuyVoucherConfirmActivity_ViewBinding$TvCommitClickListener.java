/*
 * Debounced listener that keeps one BuyVoucherConfirmActivity and routes each accepted click, with
 * its view, into that activity's single onViewClicked method for handling.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BuyVoucherConfirmActivity_ViewBinding$TvCommitClickListener extends DebouncingOnClickListener {
  public final BuyVoucherConfirmActivity target;

  public BuyVoucherConfirmActivity_ViewBinding$TvCommitClickListener(BuyVoucherConfirmActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
