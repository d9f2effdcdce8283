/*
 * Connects ServiceActivity to its layout. The constructor finds each required view in source,
 * stores it in the matching activity field, and wires the phone, group and ll_other views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling every field and
 * detaching the three listeners, and it may run only once per binding.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * Kept only so unbind can remove the click listener; phoneView and groupView serve the same
   * purpose.
   */
  private View otherView;

  private View phoneView;

  private View groupView;

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_service_phone, "field 'mPhoneLayout'", RelativeLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_service_phone_value, "field 'mPhoneTv'", TextView.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.rl_service_group, "field 'mGroupLayout'", RelativeLayout.class);
    target.mGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_service_group_value, "field 'mGroupTv'", TextView.class);
    target.all_com_item = Utils.findRequiredViewAsType(source, R.id.all_com_item, "field 'all_com_item'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.all_com_item_top = Utils.findRequiredViewAsType(source, R.id.all_com_item_top, "field 'all_com_item_top'", LinearLayout.class);
    target.arrow_tv = Utils.findRequiredViewAsType(source, R.id.arrow_tv, "field 'arrow_tv'", TextView.class);
    // The tv_service_phone view goes into no activity field; it is looked up only to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onViewClicked'");
    phoneView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    otherView = view;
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
    ServiceActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mPhoneLayout = null;
    target.mPhoneTv = null;
    target.mGroupLayout = null;
    target.mGroupTv = null;
    target.all_com_item = null;
    target.arrow = null;
    target.all_com_item_top = null;
    target.arrow_tv = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
