/*
 * Concrete data binding for the title row. It maps the root ConstraintLayout and the title text
 * into a two-slot array, passes both to its parent, clears the root's layout tag and registers
 * itself on the root. Rebinding has nothing to evaluate and only marks the binding clean.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.user_component.R;

public final class TitleBinding extends AbstractTitleBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public TitleBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // this.root is the same view as bindings[0], the top view of the layout, so this clears that
    // view's tag now that mapping is done.
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Queues the first rebind; hasPendingBindings returns true until executeBindings runs.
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
    // Sets the flag under the same lock that executeBindings() and hasPendingBindings() use. requestRebind() is called outside it.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
