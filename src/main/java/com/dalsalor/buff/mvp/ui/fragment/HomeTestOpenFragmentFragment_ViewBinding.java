/*
 * Binds the views of a HomeTestOpenFragmentFragment layout into the fragment's fields and sends
 * taps on the yesterday, today and tomorrow labels to its onClick method. The constructor looks up
 * each view by id in the given source view. unbind later clears those fields and detaches the
 * three listeners. unbind may run only once after construction, because a second call throws.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.LoadRecyclerView;

public class HomeTestOpenFragmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings have already been released.
   */
  private HomeTestOpenFragmentFragment target;

  /**
   * Kept so unbind can remove the click listener from the yesterday label; todayView and
   * tomorrowView serve the same purpose for their labels.
   */
  private View yesterdayView;

  private View todayView;

  private View tomorrowView;

  @UiThread
  public HomeTestOpenFragmentFragment_ViewBinding(final HomeTestOpenFragmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mLoadRecyclerView'", LoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up as a plain View because one view feeds both the field and the click listener;
    // castView then checks that it is a TextView, and a missing id throws here.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    yesterdayView = view;
    // The debouncing listener drops rapid repeat taps, and it passes the tapped view so that one
    // onClick can serve all three labels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tv_tomorrow' and method 'onClick'");
    target.tv_tomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tv_tomorrow'", TextView.class);
    tomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTestOpenFragmentFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_yesterday = null;
    target.tv_today = null;
    target.tv_tomorrow = null;
    target.tv_empty = null;
    target.ll_empty = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    tomorrowView.setOnClickListener(null);
    tomorrowView = null;
  }
}
