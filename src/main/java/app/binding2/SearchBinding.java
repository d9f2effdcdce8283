/*
 * Data binding for a search screen laid out in a CoordinatorLayout. mapBindings fills eight slots,
 * six of them are passed to the search parent class, and the binding then marks itself on the root
 * view. With no binding expressions, executeBindings only clears the dirty flag set by
 * invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.user_component.R;

public final class SearchBinding extends AbstractSearchBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The root CoordinatorLayout takes slot 0 and these ids fill slots 1 through 7, so the array
    // has 8 slots.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.cl_header_group, 2);
    sViewsWithIds.put(R.id.et_input_search, 3);
    sViewsWithIds.put(R.id.iv_search_icon, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.rv_platform_game, 6);
    sViewsWithIds.put(R.id.loading_view, 7);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public SearchBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's root field receives the header ConstraintLayout from slot 2, not the
    // CoordinatorLayout at slot 0; getRoot() still returns the CoordinatorLayout.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (EditText) bindings[3]
        , (ImageView) bindings[4]
        , (LoadingView) bindings[7]
        , (SwipeRefreshLayout) bindings[5]
        , (RecyclerView) bindings[6]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the lock so a concurrent invalidateAll from another thread is seen;
      // the initial -1 also counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets the flag under the same lock that executeBindings() and hasPendingBindings() use. requestRebind() runs after the lock is released.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
