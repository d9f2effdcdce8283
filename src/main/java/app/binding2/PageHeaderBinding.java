/*
 * Data binding for a page header whose root is a FrameLayout. The constructor maps a two-slot
 * array, clears the root's tag and registers itself on the root so the data binding library can
 * find it from the view. The parent receives only the component and the root view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.user_component.R;

public final class PageHeaderBinding extends ContainerBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // fl_page_header fills slot 1 and the root takes slot 0, hence the count of 2 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.fl_page_header, 1);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public PageHeaderBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private PageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no expressions to evaluate, so a rebind does nothing but mark the binding
      // clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // The field initializer sets the flags to -1 before this runs. invalidateAll() replaces that with 1, and
    // executeBindings() clears it to 0 so that hasPendingBindings() then returns false.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
