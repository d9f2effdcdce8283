/*
 * Concrete binding for the game card layout. The public constructor maps a twelve-slot view tree
 * that includes the layout_vip_discount child binding. The private one hands the slots to
 * GameCardBaseBinding, links the child back to this binding, binds the optional platform tag view
 * and schedules a first rebind. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also reach the vipDiscount child, so the card and that child are rebound
 * and observed together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.VipDiscountBinding;

import com.dalsalor.common_component.widgets.BlurClipLayout;
import com.dalsalor.common_component.widgets.QuadrilateralLayout;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.game_component.R;

import eightbitlab.com.blurview.BlurView;

public final class GameCardBinding extends GameCardBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Registers layout_vip_discount as an include so that its binding, not a plain view, is placed
    // in slot 2, which the constructor casts to VipDiscountBinding.
    sIncludes.setIncludes(
                new String[]{"layout_vip_discount"},
                new int[]{2},
                new int[]{com.dalsalor.common_component.R.layout.layout_vip_discount},
                0);
    sViewsWithIds = new SparseIntArray();
    // Views found by id land at the mapped slots 3 to 11; slots 0 to 2 hold the root
    // ConstraintLayout, the view given to PlatformTagBinding and the discount include.
    sViewsWithIds.put(R.id.iv_platform_icon, 3);
    sViewsWithIds.put(R.id.layout_clip, 4);
    sViewsWithIds.put(R.id.view_blur, 5);
    sViewsWithIds.put(R.id.tv_platform_name, 6);
    sViewsWithIds.put(R.id.tv_game_name, 7);
    sViewsWithIds.put(R.id.layout_platform_tag, 8);
    sViewsWithIds.put(R.id.tv_platform_tag, 9);
    sViewsWithIds.put(R.id.anchor_discount, 10);
    sViewsWithIds.put(R.id.tv_recharge, 11);
  }

  public long dirtyFlags = -1;

  public GameCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private GameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , (BlurClipLayout) bindings[4]
        , (QuadrilateralLayout) bindings[8]
        , (VipDiscountBinding) bindings[2]
        , (GameNameTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (BlurView) bindings[5]
        );
    // the discount anchor has no field; the cast only checks its type
    final Space anchorDiscount = (Space) bindings[10];
    if (this.vipDiscount != null) {
      // Sets this card as the child's containing binding, so rebind requests made by the child go
      // through this binding.
      this.vipDiscount.mContainingBinding = this;
    }
    if (bindings[1] != null) {
      PlatformTagBinding.bind((View) bindings[1]);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks only this binding dirty; the child keeps its own flags, which the next line
      // resets.
      dirtyFlags = 0x2L;
    }
    vipDiscount.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for the card, even when this binding's own flags
    // are 0.
    if (vipDiscount.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // No expressions are bound here, so executing only clears the flags and then runs the child's
    // bindings through executeBindingsOn.
    executeBindingsOn(vipDiscount);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    vipDiscount.setLifecycleOwner(lifecycleOwner);
  }
}
