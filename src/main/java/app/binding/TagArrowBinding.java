/*
 * Data-binding class for a ConstraintLayout with a TextView and an arrow ImageView. The
 * constructor maps three slots, hands the root layout and text view to ConstraintTextBaseBinding,
 * type-checks the arrow, clears the root's tag and registers itself on the root view. No values
 * are bound; the flag only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class TagArrowBinding extends ConstraintTextBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts with all bits set; the constructor's call to invalidateAll() then replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.tv_tag, 1);
    viewIdMap.put(R.id.iv_arrow, 2);
  }

  public TagArrowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private TagArrowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Type check for a view that is not kept as a field
    ImageView ivArrow = (ImageView) bindings[2];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is written to the views: clearing the flag under the lock is the whole effect, after
    // which hasPendingBindings returns false.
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
