/*
 * Binds twenty-three LotteryMainActivity fields from source. These cover the two tab frames with
 * their icons and selection tips, the box pager, the action buttons, the prize list and its
 * frames, the price views and the barrage flipper. Every lookup but the placeholder checks the
 * view's class and throws on a missing or mismatched id. unbind releases the target, nulls every
 * field, and throws if it runs twice.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class LotteryMainActivity_ViewBinding implements Unbinder {
  public LotteryMainActivity target;

  public LotteryMainActivity_ViewBinding(LotteryMainActivity target, View source) {
    this.target = target;

    // The placeholder is the only field bound as an untyped View; every other lookup names a
    // concrete class.
    target.placeholder = Utils.findRequiredView(source, R.id.status_placeholder, "field 'placeholder'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Each tab is a FrameLayout holding an ImageView icon and a separate selected-tips ImageView,
    // bound as three fields per tab.
    target.popularTabLayout = Utils.findRequiredViewAsType(source, R.id.popular_tab_layout, "field 'popularTabLayout'", FrameLayout.class);
    target.popularTabIv = Utils.findRequiredViewAsType(source, R.id.popular_tab_iv, "field 'popularTabIv'", ImageView.class);
    target.popularSelectTipsIv = Utils.findRequiredViewAsType(source, R.id.popular_selected_tips_iv, "field 'popularSelectTipsIv'", ImageView.class);
    target.treasureTabLayout = Utils.findRequiredViewAsType(source, R.id.treasure_tab_layout, "field 'treasureTabLayout'", FrameLayout.class);
    target.treasureTabIv = Utils.findRequiredViewAsType(source, R.id.treasure_tab_iv, "field 'treasureTabIv'", ImageView.class);
    target.treasureSelectTipsIv = Utils.findRequiredViewAsType(source, R.id.treasure_selected_tips_iv, "field 'treasureSelectTipsIv'", ImageView.class);
    // The box pager must be a ViewPager from the androidx library, not a platform class, or the
    // type check throws.
    target.boxViewPager = Utils.findRequiredViewAsType(source, R.id.box_view_pager, "field 'boxViewPager'", ViewPager.class);
    target.myPrizeIv = Utils.findRequiredViewAsType(source, R.id.my_prize_iv, "field 'myPrizeIv'", ImageView.class);
    target.getToolsIv = Utils.findRequiredViewAsType(source, R.id.get_tools_iv, "field 'getToolsIv'", ImageView.class);
    target.activityDescribeIv = Utils.findRequiredViewAsType(source, R.id.activity_describe_iv, "field 'activityDescribeIv'", ImageView.class);
    target.openBoxIv = Utils.findRequiredViewAsType(source, R.id.open_box_iv, "field 'openBoxIv'", ImageView.class);
    target.prizeListHeaderIv = Utils.findRequiredViewAsType(source, R.id.prize_list_header_iv, "field 'prizeListHeaderIv'", ImageView.class);
    target.prizeBgLayout = Utils.findRequiredViewAsType(source, R.id.prize_bg_layout, "field 'prizeBgLayout'", FrameLayout.class);
    // The prize list is an androidx RecyclerView inside prizeBgLayout's frame; both must exist in
    // the layout.
    target.prizeListRv = Utils.findRequiredViewAsType(source, R.id.prize_list_rv, "field 'prizeListRv'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    // The box price and user price are each an ImageView paired with a TextView.
    target.boxPriceIv = Utils.findRequiredViewAsType(source, R.id.box_price_iv, "field 'boxPriceIv'", ImageView.class);
    target.boxPriceTv = Utils.findRequiredViewAsType(source, R.id.box_price_tv, "field 'boxPriceTv'", TextView.class);
    target.userPriceIv = Utils.findRequiredViewAsType(source, R.id.user_price_iv, "field 'userPriceIv'", ImageView.class);
    target.userPriceTv = Utils.findRequiredViewAsType(source, R.id.user_price_tv, "field 'userPriceTv'", TextView.class);
    // The barrage view must be a ViewFlipper.
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'barrageView'", ViewFlipper.class);
    target.prizeLayout = Utils.findRequiredViewAsType(source, R.id.prize_layout, "field 'prizeLayout'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    LotteryMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise run after the target was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the released activity no longer points at its views.
    target.placeholder = null;
    target.backIv = null;
    target.popularTabLayout = null;
    target.popularTabIv = null;
    target.popularSelectTipsIv = null;
    target.treasureTabLayout = null;
    target.treasureTabIv = null;
    target.treasureSelectTipsIv = null;
    target.boxViewPager = null;
    target.myPrizeIv = null;
    target.getToolsIv = null;
    target.activityDescribeIv = null;
    target.openBoxIv = null;
    target.prizeListHeaderIv = null;
    target.prizeBgLayout = null;
    target.prizeListRv = null;
    target.bottomLayout = null;
    target.boxPriceIv = null;
    target.boxPriceTv = null;
    target.userPriceIv = null;
    target.userPriceTv = null;
    target.barrageView = null;
    target.prizeLayout = null;
  }
}
