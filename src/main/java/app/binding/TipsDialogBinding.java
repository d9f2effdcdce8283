/*
 * Data-binding class for a layout with an icon, tips and description text, two dividers and
 * negative and positive text views. The constructor maps eight slots and passes the vertical
 * divider, the root layout, the description and both button texts to ThreeTextBaseBinding. It
 * type-checks the other three views, clears the root's tag and marks itself dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class TipsDialogBinding extends ThreeTextBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.iv_tips, 1);
    viewIdMap.put(R.id.tv_tips, 2);
    viewIdMap.put(R.id.tv_describe, 3);
    viewIdMap.put(R.id.divider_horizontal, 4);
    viewIdMap.put(R.id.tv_negative, 5);
    viewIdMap.put(R.id.divider_vertical, 6);
    viewIdMap.put(R.id.tv_positive, 7);
  }

  public TipsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private TipsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments go in slot order 6, 0, 3, 5, 7, and because three of them are TextViews, a
    // swap among slots 3, 5 and 7 would still compile. divider_horizontal is checked only as a
    // plain View, so any view class, or a null slot, passes that check.
    super(bindingComponent, root
        , (View) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        );
    // Type checks for views that are not kept as fields
    View dividerHorizontal = (View) bindings[4];
    ImageView ivTips = (ImageView) bindings[1];
    TextView tvTips = (TextView) bindings[2];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
