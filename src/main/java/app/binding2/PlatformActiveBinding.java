/*
 * Data binding for a list screen whose root is a pull-to-refresh layout holding a RecyclerView and
 * a loading view. The views come from a three-slot array built by mapBindings and go to the list
 * parent class. The binding then tags the root with itself and schedules a first rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.user_component.R;

public final class PlatformActiveBinding extends AbstractListBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_platform_active, 1);
    sViewsWithIds.put(R.id.loading_view, 2);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public PlatformActiveBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private PlatformActiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root SwipeRefreshLayout at slot 0 becomes refreshLayout, and the RecyclerView at slot 1
    // and the loading view at slot 2 fill the other fields.
    super(bindingComponent, root
        , (LoadingView) bindings[2]
        , (SwipeRefreshLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    this.refreshLayout.setTag(null);
    // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding(root) return
    // this object later.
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
