/*
 * Wires an activity's views to its fields and click handler, then undoes that wiring. The
 * constructor finds each required view in the source view and stores it on the target's fields.
 * Clicks on the back image and both buttons go to the target's single onClick; the tab layout and
 * view pager get fields only. The clickable views are kept here so unbind can detach their
 * listeners after clearing the target's fields, and unbind works only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameOpenServerActivity_ViewBinding implements Unbinder {
  private GameOpenServerActivity target;

  private View titleBackImgVView;

  private View btTestView;

  private View btServerView;

  @UiThread
  public GameOpenServerActivity_ViewBinding(final GameOpenServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description to name the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'title_backImgV' and method 'onClick'");
    target.title_backImgV = Utils.castView(view, R.id.title_backImgV, "field 'title_backImgV'", ImageView.class);
    titleBackImgVView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this one handler, so the target must tell them apart by the view's
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_test, "field 'bt_test' and method 'onClick'");
    target.bt_test = Utils.castView(view, R.id.bt_test, "field 'bt_test'", Button.class);
    btTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_server, "field 'bt_server' and method 'onClick'");
    target.bt_server = Utils.castView(view, R.id.bt_server, "field 'bt_server'", Button.class);
    btServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOpenServerActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_backImgV = null;
    target.bt_test = null;
    target.bt_server = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners stops them from keeping a reference to the unbound target.
    titleBackImgVView.setOnClickListener(null);
    titleBackImgVView = null;
    btTestView.setOnClickListener(null);
    btTestView = null;
    btServerView.setOnClickListener(null);
    btServerView = null;
  }
}
