/*
 * Data-binding class that maps six view slots by ID, passes the root layout and three text views
 * to LevelMoneyBaseBinding, and type-checks the two Space slots. After clearing the root's tag and
 * registering on the root, the constructor marks the binding dirty; executeBindings only resets
 * that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.game_component.R;

public final class LevelMoneyBinding extends LevelMoneyBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.space_center, 1);
    viewIdMap.put(R.id.tv_level, 2);
    viewIdMap.put(R.id.space_money, 3);
    viewIdMap.put(R.id.tv_vip_money, 4);
    viewIdMap.put(R.id.tv_money, 5);
  }

  public LevelMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private LevelMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: tv_level is slot 2, tv_money is slot 5 and
    // tv_vip_money is slot 4, matching the viewIdMap entries above.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Type checks for views that are not kept as fields
    Space spaceCenter = (Space) bindings[1];
    // spaceMoney, like spaceCenter, must be an androidx.legacy Space; a platform Space or any
    // other class fails this cast.
    Space spaceMoney = (Space) bindings[3];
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
