/*
 * Connects the activity's layout views to its fields and sends clicks on the back image and both
 * buttons to onClick through debouncing listeners; unbind later clears those fields and listeners.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.google.android.material.tabs.TabLayout;

public class GameOpenServerActivity_ViewBinding implements Unbinder {
  public GameOpenServerActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target
   * fields are nulled.
   */
  public View titleBackView;

  public View testButtonView;

  public View serverButtonView;

  public GameOpenServerActivity_ViewBinding(final GameOpenServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source; the view is
    // then cast, stored and given its listener.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'title_backImgV' and method 'onClick'");
    target.title_backImgV = Utils.castView(view, R.id.title_backImgV, "field 'title_backImgV'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new GameOpenServerActivity_ViewBinding$TitleBackClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_test, "field 'bt_test' and method 'onClick'");
    target.bt_test = Utils.castView(view, R.id.bt_test, "field 'bt_test'", Button.class);
    testButtonView = view;
    view.setOnClickListener(new GameOpenServerActivity_ViewBinding$TestButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_server, "field 'bt_server' and method 'onClick'");
    target.bt_server = Utils.castView(view, R.id.bt_server, "field 'bt_server'", Button.class);
    serverButtonView = view;
    view.setOnClickListener(new GameOpenServerActivity_ViewBinding$ServerButtonClickListener(target));
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameOpenServerActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_backImgV = null;
    target.bt_test = null;
    target.bt_server = null;
    target.tabLayout = null;
    target.viewpager = null;

    // The listeners hold the activity, so removing them lets these views drop that reference.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    testButtonView.setOnClickListener(null);
    testButtonView = null;
    serverButtonView.setOnClickListener(null);
    serverButtonView = null;
  }
}
