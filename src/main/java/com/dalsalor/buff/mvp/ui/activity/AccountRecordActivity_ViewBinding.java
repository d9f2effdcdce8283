/*
 * Connects AccountRecordActivity's annotated fields and its onViewClicked handler to views under
 * the given layout root, in the Butter Knife manner. The constructor looks up each required view
 * and casts it into the target's field. For the two headers and the back button it also installs a
 * debouncing listener that forwards to onViewClicked. These three clicked views are held here so
 * unbind can remove their listeners after clearing the target's fields.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class AccountRecordActivity_ViewBinding implements Unbinder {
  private AccountRecordActivity target;

  private View viewEarnings;

  private View viewUser;

  private View viewBack;

  @UiThread
  public AccountRecordActivity_ViewBinding(final AccountRecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout lacks the id; the found view
    // is then cast, kept for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_my_earnings, "field 'mEarningsTv' and method 'onViewClicked'");
    target.mEarningsTv = Utils.castView(view, R.id.tv_my_earnings, "field 'mEarningsTv'", TextView.class);
    viewEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_user, "field 'mUserTv' and method 'onViewClicked'");
    target.mUserTv = Utils.castView(view, R.id.tv_my_user, "field 'mUserTv'", TextView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager needs only a field, so lookup and cast happen in one call and no listener is
    // added.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The back button is bound for clicks only, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecordActivity target = this.target;
    // Unbinding is allowed once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEarningsTv = null;
    target.mUserTv = null;
    target.mViewpager = null;

    // Listeners are removed because each one holds a reference back to the target activity.
    viewEarnings.setOnClickListener(null);
    viewEarnings = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
