/*
 * Binds EarningsActivity's views and sends clicks on four views to onViewClicked. Each clicked
 * view is kept in a field so unbind can detach its listener. unbind clears the target's fields and
 * those listeners, and may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class EarningsActivity_ViewBinding implements Unbinder {
  public EarningsActivity target;

  public View backView;

  public View earningsView;

  public View userView;

  public View withdrawView;

  @UiThread
  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the type, and the message
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.title_backImgV, "field 'mBackImg'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops quick repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_earnings, "field 'mEarningsTv' and method 'onViewClicked'");
    target.mEarningsTv = Utils.castView(view, R.id.tv_my_earnings, "field 'mEarningsTv'", TextView.class);
    earningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_user, "field 'mUserTv' and method 'onViewClicked'");
    target.mUserTv = Utils.castView(view, R.id.tv_my_user, "field 'mUserTv'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // tv_withdraw has no field in the activity, only the click handler, so only withdrawView holds
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mEarningsTv = null;
    target.mUserTv = null;
    target.mViewpager = null;
    target.tvTitle = null;
    target.llTitle = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    earningsView.setOnClickListener(null);
    earningsView = null;
    userView.setOnClickListener(null);
    userView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
