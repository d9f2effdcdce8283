/*
 * Abstract data-binding base for a game card. It holds the platform icon and name, game name,
 * platform tag, recharge text, blur views and an included VIP discount binding as final non-null
 * fields, each set once by the constructor. GameCardBinding fills them from the slots of its
 * mapped view tree.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VipDiscountBinding;

import com.dalsalor.common_component.widgets.BlurClipLayout;
import com.dalsalor.common_component.widgets.QuadrilateralLayout;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;

import eightbitlab.com.blurview.BlurView;

public abstract class GameCardBaseBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageView platformIcon;

  @NonNull
  public final BlurClipLayout clipLayout;

  @NonNull
  public final QuadrilateralLayout platformTagLayout;

  /**
   * This is a child binding, not a view; the subclass links it back to the card and forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final VipDiscountBinding vipDiscount;

  @NonNull
  public final GameNameTextView gameName;

  @NonNull
  public final AppCompatTextView platformName;

  @NonNull
  public final TextView platformTagView;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final BlurView blurView;

  static {
    NONE = 0;
  }

  /**
   * Argument order differs from slot order: GameCardBinding passes slots 3, 4, 8, 2, 7, 6, 9, 11
   * and 5 in this position order.
   */
  public GameCardBaseBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      @NonNull final AppCompatImageView platformIcon,
      @NonNull final BlurClipLayout clipLayout,
      @NonNull final QuadrilateralLayout platformTagLayout,
      @NonNull final VipDiscountBinding vipDiscount, @NonNull final GameNameTextView gameName,
      @NonNull final AppCompatTextView platformName, @NonNull final TextView platformTagView,
      @NonNull final TextView rechargeText, @NonNull final BlurView blurView) {
    // Passes 1 as the middle argument, where the other abstract bases in this package pass 0.
    super(_root, 1, _bindingComponent);
    this.platformIcon = platformIcon;
    this.clipLayout = clipLayout;
    this.platformTagLayout = platformTagLayout;
    this.vipDiscount = vipDiscount;
    this.gameName = gameName;
    this.platformName = platformName;
    this.platformTagView = platformTagView;
    this.rechargeText = rechargeText;
    this.blurView = blurView;
  }

}
