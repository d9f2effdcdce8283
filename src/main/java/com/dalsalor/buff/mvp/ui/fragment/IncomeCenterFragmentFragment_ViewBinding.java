/*
 * Binds the detail label, title, WebView and progress bar of the income layout into the fragment's
 * fields, and sends taps on the detail label to onViewClicked. unbind clears those fields and
 * removes that listener. It may run only once, because a second call throws.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class IncomeCenterFragmentFragment_ViewBinding implements Unbinder {
  private IncomeCenterFragmentFragment target;

  /**
   * Kept so unbind can detach the click listener from the detail label.
   */
  private View incomeDetailView;

  @UiThread
  public IncomeCenterFragmentFragment_ViewBinding(final IncomeCenterFragmentFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so one lookup serves both the typed field and the listener; a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_income_detail, "field 'tvIncomeDetail' and method 'onViewClicked'");
    target.tvIncomeDetail = Utils.castView(view, R.id.tv_income_detail, "field 'tvIncomeDetail'", TextView.class);
    incomeDetailView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeCenterFragmentFragment target = this.target;
    // target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeDetail = null;
    target.tvTitle = null;
    target.webView = null;
    target.progressbar = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    incomeDetailView.setOnClickListener(null);
    incomeDetailView = null;
  }
}
