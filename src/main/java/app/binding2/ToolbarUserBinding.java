/*
 * Data binding for the user toolbar. mapBindings collects the root ConstraintLayout and eight ids
 * into a nine-slot array, and the constructor passes all nine views to the toolbar parent class
 * before tagging the root with this binding. There are no binding expressions, so executeBindings
 * only resets the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.user_component.R;

public final class ToolbarUserBinding extends AbstractToolbarBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_toolbar_user_avatar, 1);
    sViewsWithIds.put(R.id.tv_toolbar_user_name, 2);
    sViewsWithIds.put(R.id.group_toolbar_login, 3);
    sViewsWithIds.put(R.id.iv_share, 4);
    sViewsWithIds.put(R.id.iv_message, 5);
    sViewsWithIds.put(R.id.badge_iv_message, 6);
    sViewsWithIds.put(R.id.iv_recharge, 7);
    // The constructor indexes the array by these slot numbers, so changing one means updating the
    // matching cast below.
    sViewsWithIds.put(R.id.layout_toolbar_user_info, 8);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public ToolbarUserBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ToolbarUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the parent's parameter order, not slot order: the badge text at slot 6
    // comes first and the root layout from slot 0 is seventh. A wrong slot would still compile but
    // would fail the cast or bind the wrong view.
    super(bindingComponent, root
        , (TextView) bindings[6]
        , (Group) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (RoundImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first rebind.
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
