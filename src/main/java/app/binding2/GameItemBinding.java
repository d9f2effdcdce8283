/*
 * Binds a game list item by plain view lookups instead of data binding. bind() searches the given
 * view tree for every required id in a fixed order and builds an immutable holder of the views
 * callers use. The first missing id stops the search and is reported by its resource name in a
 * NullPointerException, so a holder is never built from a partial layout. The VIP discount badge
 * is bound as a nested binding rooted at its own layout view.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VipDiscountBinding;
import app.util2.CompatUtils;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.user_component.R;

public final class GameItemBinding {
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final AppCompatImageView gameIcon;

  @NonNull
  public final AppCompatImageView gameSourceIcon;

  @NonNull
  public final FrameLayout layoutGameInfo;

  @NonNull
  public final VipDiscountBinding vipDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final GameNameTextView tvGameName;

  @NonNull
  public final TextView tvGameSource;

  @NonNull
  public final TextView tvPlayDirectly;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRemovedShelves;

  /**
   * Takes the views in field order and stores them as they are; bind() is the path that checks
   * each one first.
   */
  public GameItemBinding(@NonNull Group groupDiscount, @NonNull AppCompatImageView gameIcon,
      @NonNull AppCompatImageView gameSourceIcon, @NonNull FrameLayout layoutGameInfo,
      @NonNull VipDiscountBinding vipDiscount, @NonNull TextView tvDiscount,
      @NonNull GameNameTextView tvGameName, @NonNull TextView tvGameSource,
      @NonNull TextView tvPlayDirectly, @NonNull TextView tvRecharge,
      @NonNull TextView tvRemovedShelves) {
    this.groupDiscount = groupDiscount;
    this.gameIcon = gameIcon;
    this.gameSourceIcon = gameSourceIcon;
    this.layoutGameInfo = layoutGameInfo;
    this.vipDiscount = vipDiscount;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvGameSource = tvGameSource;
    this.tvPlayDirectly = tvPlayDirectly;
    this.tvRecharge = tvRecharge;
    this.tvRemovedShelves = tvRemovedShelves;
  }

  /**
   * If a view exists under an id but is of a different class than its cast, bind() throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block with id still holding the id just
    // looked up; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.barrier_game_info;
      Barrier barrierGameInfo = (Barrier) CompatUtils.findViewByIdRecursive(R.id.barrier_game_info, rootView);
      if (barrierGameInfo == null) {
        break missingId;
      }

      id = R.id.group_discount;
      Group groupDiscount = (Group) CompatUtils.findViewByIdRecursive(R.id.group_discount, rootView);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      AppCompatImageView gameIcon = (AppCompatImageView) CompatUtils.findViewByIdRecursive(R.id.iv_game_icon, rootView);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_game_source;
      AppCompatImageView ivGameSource = (AppCompatImageView) CompatUtils.findViewByIdRecursive(R.id.iv_game_source, rootView);
      if (ivGameSource == null) {
        break missingId;
      }

      id = R.id.layout_game_info;
      FrameLayout layoutGameInfo = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_game_info, rootView);
      if (layoutGameInfo == null) {
        break missingId;
      }

      id = R.id.layout_vip_discount;
      // Fetched as a plain View because it is only used as the root passed to
      // VipDiscountBinding.bind below.
      View layoutVipDiscount = CompatUtils.findViewByIdRecursive(R.id.layout_vip_discount, rootView);
      if (layoutVipDiscount == null) {
        break missingId;
      }
      // The VIP discount badge is bound as a plain view binding of its own views.
      VipDiscountBinding vipDiscount = VipDiscountBinding.bind(layoutVipDiscount);

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_discount, rootView);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_unit;
      TextView tvDiscountUnit = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_discount_unit, rootView);
      if (tvDiscountUnit == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      GameNameTextView tvGameName = (GameNameTextView) CompatUtils.findViewByIdRecursive(R.id.tv_game_name, rootView);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_source;
      TextView tvGameSource = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_game_source, rootView);
      if (tvGameSource == null) {
        break missingId;
      }

      id = R.id.tv_play_directly;
      TextView tvPlayDirectly = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_play_directly, rootView);
      if (tvPlayDirectly == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_recharge, rootView);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_removed_shelves;
      TextView tvRemovedShelves = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_removed_shelves, rootView);
      if (tvRemovedShelves == null) {
        break missingId;
      }

      // The icon found under iv_game_source is stored in the gameSourceIcon field; arguments
      // follow the constructor's parameter order.
      return new GameItemBinding(groupDiscount, gameIcon,
          ivGameSource, layoutGameInfo, vipDiscount, tvDiscount, tvGameName, tvGameSource,
          tvPlayDirectly, tvRecharge, tvRemovedShelves);
    }
    // Example: if tv_game_name and tv_recharge are both absent, the search stops at tv_game_name,
    // so id holds that value and getResourceName returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block, but a layout that lacks a
    // required view crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
