/*
 * Data binding for the member card. mapBindings gathers the card's views into an eight-slot array,
 * and the constructor passes the ones the parent class holds and registers this binding on the
 * root view. There are no binding expressions, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.user_component.R;

public final class MemberCardBinding extends AbstractMemberCardBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 come from these ids and slot 0 is the root layout, which is why mapBindings is
    // asked for 8 slots.
    sViewsWithIds.put(R.id.iv_member_card, 1);
    sViewsWithIds.put(R.id.tv_view_welfare_not_login, 2);
    sViewsWithIds.put(R.id.iv_user_member_level, 3);
    sViewsWithIds.put(R.id.tv_user_member_status, 4);
    sViewsWithIds.put(R.id.tv_view_privilege, 5);
    sViewsWithIds.put(R.id.group_member_info_login, 6);
    sViewsWithIds.put(R.id.group_member_info_not_login, 7);
  }

  // change flag
  public long mDirtyFlags = -1L;

  public MemberCardBinding( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private MemberCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slots are passed in the parent's parameter order: the two groups at 6 and 7 come first, and
    // the root ConstraintLayout from slot 0 is fifth.
    super(bindingComponent, root
        , (Group) bindings[6]
        , (Group) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Any non-zero value counts as pending, which covers both the initial -1 and the 1 written
      // by invalidateAll.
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
