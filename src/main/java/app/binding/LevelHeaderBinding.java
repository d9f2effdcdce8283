/*
 * Data-binding class for a ConstraintLayout root that holds two text views. The constructor maps
 * three slots, passes slot 0 up as rootLayout, type-checks slots 1 and 2, clears the root layout's
 * tag and registers itself on the root. Its flag methods only track whether a rebind is pending;
 * no view content is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class LevelHeaderBinding extends ConstraintBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.tv_level_header, 1);
    viewIdMap.put(R.id.tv_money_header, 2);
  }

  public LevelHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private LevelHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        );
    // Type checks for views that are not kept as fields
    TextView tvLevelHeader = (TextView) bindings[1];
    // A mismatched view class fails here with ClassCastException, while a null slot passes the
    // cast silently.
    TextView tvMoneyHeader = (TextView) bindings[2];
    this.rootLayout.setTag(null);
    // Storing this instance under the dataBinding tag lets DataBindingUtil.getBinding(root) return
    // it later.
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
