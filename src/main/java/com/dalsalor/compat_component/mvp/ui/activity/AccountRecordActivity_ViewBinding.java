/*
 * Connects the activity's fields to views in the inflated layout and routes clicks on both tab
 * views and the back button to onViewClicked. The clickable views are kept in fields so unbind can
 * detach their listeners and drop the references. Bindings can be cleared only once: a second
 * unbind throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountRecordActivity_ViewBinding implements Unbinder {
  public AccountRecordActivity target;

  public View earningsView;

  public View userView;

  public View backView;

  public AccountRecordActivity_ViewBinding(final AccountRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_my_earnings, "field 'mEarningsTv' and method 'onViewClicked'");
    target.mEarningsTv = Utils.castView(view, R.id.tv_my_earnings, "field 'mEarningsTv'", TextView.class);
    earningsView = view;
    // The debouncing listener ignores further clicks until it resets, so a rapid double tap calls
    // onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_user, "field 'mUserTv' and method 'onViewClicked'");
    target.mUserTv = Utils.castView(view, R.id.tv_my_user, "field 'mUserTv'", TextView.class);
    userView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager needs only the field and no listener, so no view reference is kept for it.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The back button has no field in the activity; only its view is stored so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    AccountRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEarningsTv = null;
    target.mUserTv = null;
    target.mViewpager = null;

    // Removing each listener releases the closures that reference the activity.
    earningsView.setOnClickListener(null);
    earningsView = null;
    userView.setOnClickListener(null);
    userView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
