/*
 * Binds the fragment-container layout, which has no bound expressions. The public constructor maps
 * the view tree into three slots. The private one binds the optional search toolbar, tags the root
 * and schedules a first rebind, and the three overrides only track one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class FragmentContainerBinding extends BaseViewBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // fragment_container is found by id and placed in slot 2; slot 0 is the root ConstraintLayout
    // and slot 1 is the view handed to SearchToolbarBinding.bind.
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1;

  public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        );
    final FrameLayout fragmentContainer = (FrameLayout) bindings[2];
    // Slot 1 may be null when that view is absent; the SearchToolbarBinding result is not kept.
    if (bindings[1] != null) {
      SearchToolbarBinding.bind((View) bindings[1]);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
