/*
 * Binds the three views that RebateListActivity declares with @BindView, looking each up by id. It
 * fails with IllegalStateException if a view is missing or of the wrong type. unbind clears the
 * three fields, and a second call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class RebateListActivity_ViewBinding implements Unbinder {
  public RebateListActivity target;

  public RebateListActivity_ViewBinding(RebateListActivity target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_title_rebate, "field 'mTitleLayout'", TitleLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RebateListActivity target = this.target;
    // target is cleared first, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
