/*
 * Binds the four views that PropTradeListActivity marks with @BindView, fetching each from the
 * source view by id and requiring the type, then clears them again on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PropTradeListActivity_ViewBinding implements Unbinder {
  private PropTradeListActivity target;

  @UiThread
  public PropTradeListActivity_ViewBinding(PropTradeListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids or holding a different type
    // fails here, with the quoted field name in the message.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTitleLayout'", TitleLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropTradeListActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set back to null.
    target.mTitleLayout = null;
    target.tabLayout = null;
    target.vp = null;
    target.flRoot = null;
  }
}
