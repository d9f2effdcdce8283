/*
 * Concrete binding for the VIP table layout. The public constructor maps three slots; the private
 * one passes the loading view and the RecyclerView to LoadingRecyclerBinding, tags the root and
 * schedules a first rebind. No expressions are bound, so the flag only records pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.game_component.R;

public final class VipTableBinding extends LoadingRecyclerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list is slot 1 and the loading view is slot 2, while the constructor passes slot 2 first
    // to match the superclass argument order.
    sViewsWithIds.put(R.id.rv_game_vip_table, 1);
    sViewsWithIds.put(R.id.loading_view, 2);
  }

  public long dirtyFlags = -1;

  public VipTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private VipTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LoadingView) bindings[2]
        , (RecyclerView) bindings[1]
        );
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
