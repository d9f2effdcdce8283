/*
 * Looks up nine views by id in the source view and stores them in PlatformBalanceActivity's
 * fields; unbind sets those fields back to null exactly once. No click listeners are attached, so
 * only the field references need clearing. Every lookup is required, so a layout missing any of
 * these ids fails at bind time. All lookups except placeholder also check the view's class.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.google.android.material.tabs.TabLayout;

public final class PlatformBalanceActivity_ViewBinding implements Unbinder {

   /**
    * Set in the constructor and nulled by unbind; a null value means the bindings were already
    * cleared.
    */
   public PlatformBalanceActivity target;

   public PlatformBalanceActivity_ViewBinding(PlatformBalanceActivity target, View source) {
      this.target = target;

      // Looked up without a type, so placeholder accepts any View subclass.
      target.placeholder = Utils.findRequiredView(source, R.id.status_placeholder, "field 'placeholder'");
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
      target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
      target.layoutRecharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layoutRecharge'", FrameLayout.class);
      target.layoutWithdraw = Utils.findRequiredViewAsType(source, R.id.layout_withdraw, "field 'layoutWithdraw'", FrameLayout.class);
   }

   @Override
   public final void unbind() {
      PlatformBalanceActivity target = this.target;
      // A second unbind throws IllegalStateException because target was nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each field leaves the activity holding no references to these views after unbind.
      target.placeholder = null;
      target.ivBack = null;
      target.tvMyCard = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.viewFlipper = null;
      target.tvBalance = null;
      target.layoutRecharge = null;
      target.layoutWithdraw = null;
   }
}
