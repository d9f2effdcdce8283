/*
 * Binds the refresh layout, list, error layout and loading view of RecommendTestFragment. Tapping
 * the error layout calls target.onClick(v) through a debouncing listener, which ignores a tap that
 * comes too soon after another. unbind clears the fields and the listener, and a second call
 * throws because target is already null.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.LoadingView;
import com.dalsalor.buff.app.view.VerticalSwipeRefreshLayout;

public class RecommendTestFragment_ViewBinding implements Unbinder {
  private RecommendTestFragment target;

  private View errLayoutView;

  @UiThread
  public RecommendTestFragment_ViewBinding(final RecommendTestFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", VerticalSwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The error layout is looked up once as a plain View. That one view serves as the click source
    // and, after the cast, as the mErrLayout field.
    errLayoutView = Utils.findRequiredView(source, R.id.rl_recommend_err, "field 'mErrLayout' and method 'onClick'");
    target.mErrLayout = Utils.castView(errLayoutView, R.id.rl_recommend_err, "field 'mErrLayout'", RelativeLayout.class);
    errLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.mErrLayout = null;
    target.mLoadingView = null;

    // Detaching the listener stops the error layout from keeping the fragment reachable after
    // unbind.
    errLayoutView.setOnClickListener(null);
    errLayoutView = null;
  }
}
