/*
 * Connects MonthCardValidPeriodActivity's bound fields and its click handler to views inside the
 * given root view, and undoes this in unbind. The constructor finds each required view by id and
 * casts it to the field's type. It also gives the back icon a debounced click listener that passes
 * the click on to onViewClicked. unbind sets the activity's view fields to null, and the
 * activity's null checks on refreshLayout rely on this.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.LoadRecyclerView;

public class MonthCardValidPeriodActivity_ViewBinding implements Unbinder {
  private MonthCardValidPeriodActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View titleBackView;

  @UiThread
  public MonthCardValidPeriodActivity_ViewBinding(final MonthCardValidPeriodActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when no view has this
    // id.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'titleBackImgV' and method 'onViewClicked'");
    target.titleBackImgV = Utils.castView(view, R.id.title_backImgV, "field 'titleBackImgV'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", LoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llBarTitle = Utils.findRequiredViewAsType(source, R.id.ll_bar_title, "field 'llBarTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthCardValidPeriodActivity target = this.target;
    // unbind can run only once, because target is set to null on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackImgV = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llBarTitle = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
