/*
 * Data-binding class with no variables. Its constructor maps six view slots, type-checks slot 5
 * and clears the tags on slots 0 and 1. It passes any views in slots 2 to 4 to other bind methods
 * without keeping the results, then registers itself on the root and marks itself dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class GameInfoBinding extends EmptyBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // Only space_game_info_bottom is mapped by ID, to slot 5; mapBindings fills any other slot
    // from view tags, or leaves it null.
    viewIdMap.put(R.id.space_game_info_bottom, 5);
  }

  public GameInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private GameInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        );
    // Type check for a view that is not kept as a field
    FrameLayout spaceGameInfoBottom = (FrameLayout) bindings[5];
    ((NestedScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Slots 2 to 4 may be null, so each one is checked before it is passed on.
    if (bindings[2] != null) {
      WelfareCardBinding.bind((View) bindings[2]);
    }
    if (bindings[3] != null) {
      GameInfoHolder.bind((View) bindings[3]);
    }
    if (bindings[4] != null) {
      GameRecommendBinding.bind((View) bindings[4]);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings next runs.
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
