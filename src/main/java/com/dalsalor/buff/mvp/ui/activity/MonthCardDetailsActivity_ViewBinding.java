/*
 * Butter Knife binding for MonthCardDetailsActivity. It assigns the list, refresh layout and
 * empty-state views, and forwards clicks on the title back button to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener and may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.LoadRecyclerView;

public class MonthCardDetailsActivity_ViewBinding implements Unbinder {
  private MonthCardDetailsActivity target;

  /**
   * The back button has no field in the activity, so this reference is what unbind uses to detach
   * its listener.
   */
  private View viewTitleBack;

  @UiThread
  public MonthCardDetailsActivity_ViewBinding(final MonthCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", LoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthCardDetailsActivity target = this.target;
    // Reached on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.llEmpty = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
