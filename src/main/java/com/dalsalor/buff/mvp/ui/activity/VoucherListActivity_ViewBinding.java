/*
 * Binds the coupon list screen's refresh layout, list, empty panel and history link into the
 * activity's fields, and sends taps on the history link, the title back image and the title's
 * right button to the activity's single onClick. Every lookup is required, so a missing id fails
 * while binding. The three clicked views are kept in fields only so unbind can remove their
 * listeners; unbind nulls the activity's fields and throws if run a second time.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class VoucherListActivity_ViewBinding implements Unbinder {
  private VoucherListActivity target;

  private View viewLookHis;

  private View viewTitleBack;

  private View viewTitleRight1;

  @UiThread
  public VoucherListActivity_ViewBinding(final VoucherListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // tv_look_his is both a bound field and a click source, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_look_his, "field 'tv_look_his' and method 'onClick'");
    target.tv_look_his = Utils.castView(view, R.id.tv_look_his, "field 'tv_look_his'", TextView.class);
    viewLookHis = view;
    // Debouncing listeners drop a second tap in the same frame, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_right1, "method 'onClick'");
    viewTitleRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.ll_empty = null;
    target.tv_look_his = null;

    viewLookHis.setOnClickListener(null);
    viewLookHis = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight1.setOnClickListener(null);
    viewTitleRight1 = null;
  }
}
