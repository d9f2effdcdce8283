/*
 * Binds the tab bar, pager, search text, avatar, badge icons and tab shadow of
 * RecommendParentFragment. Clicks on the avatar, the search bar and the recharge icon are all sent
 * to target.onClick(v) through DebouncingOnClickListener, which ignores a click that follows
 * another one too closely. The clickable views are kept in fields so unbind can detach their
 * listeners before dropping them.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.tablayout.TabLayout;

public class RecommendParentFragment_ViewBinding implements Unbinder {
  private RecommendParentFragment target;

  /**
   * These are kept only so unbind can remove the click listeners. The search bar and recharge icon
   * have no field on the fragment.
   */
  private View avatarView;

  private View searchView;

  private View rechargeView;

  @UiThread
  public RecommendParentFragment_ViewBinding(final RecommendParentFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The avatar is both a field and a click source. It is looked up once, cast for the field, and
    // then given the listener.
    View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // The shadow is bound as a plain View, with no cast.
    target.buff_tab_shadow = Utils.findRequiredView(source, R.id.buff_tab_shadow, "field 'buff_tab_shadow'");
    searchView = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three listeners call the same target.onClick, so that method must tell the avatar, the
    // search bar and the recharge icon apart by the clicked view.
    rechargeView = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onClick'");
    rechargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tv_search = null;
    target.ivAvatar = null;
    target.iv_red = null;
    target.iv_vip = null;
    target.buff_tab_shadow = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
