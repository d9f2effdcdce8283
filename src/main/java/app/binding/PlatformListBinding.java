/*
 * Data-binding class for a list layout. It maps four slots by ID and tag, passes the RecyclerView
 * in slot 3 to RecyclerBaseBinding as list, and type-checks the content layout and the title. It
 * clears the tag of slot 0 without storing that view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.game_component.R;

public final class PlatformListBinding extends RecyclerBaseBinding {

  /**
   * Filled once in the static block; each constructor passes it to mapBindings, which places a
   * view with a listed ID at the mapped index.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_content, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rv_platform, 3);
  }

  public PlatformListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: slot 0 plus the three ID entries, so the highest index used, 3, fits in
    // the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PlatformListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[3]
        );
    // Type checks for views that are not kept as fields
    ConstraintLayout layoutContent = (ConstraintLayout) bindings[1];
    TextView tvTitle = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
