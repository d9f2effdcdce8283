/*
 * Data binding for the unbind dialog. mapBindings fills ten slots from the dialog's root
 * ConstraintLayout and nine ids. The constructor passes seven of the child views to the parent
 * class and then tags the root with itself. executeBindings has no expressions to run and just
 * clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.user_component.R;

public final class UnbindDialogBinding extends AbstractUnbindDialogBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 through 9 and the root takes slot 0, which gives the array size of 10
    // used below.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_user_name, 4);
    sViewsWithIds.put(R.id.tv_bind_time, 5);
    sViewsWithIds.put(R.id.tv_unbind_reason, 6);
    sViewsWithIds.put(R.id.et_unbind_reason, 7);
    sViewsWithIds.put(R.id.tv_negative, 8);
    sViewsWithIds.put(R.id.tv_positive, 9);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public UnbindDialogBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private UnbindDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the parent's parameter order: the reason input from slot 7 first, then the
    // avatar and close icons, the bind time, the negative and positive texts, and the user name.
    super(bindingComponent, root
        , (EditText) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks everything dirty and queues a rebind; the binding reports pending bindings until that
    // rebind runs.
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
