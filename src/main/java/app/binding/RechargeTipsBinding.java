/*
 * Data-binding class for a layout with a tips area and a platform RecyclerView. The constructor
 * maps ten slots, hands four of them to RechargeTipsBaseBinding and type-checks five more. It then
 * clears the tag on slot 0 and registers itself on the root. It has no variables, so
 * executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.game_component.R;

public final class RechargeTipsBinding extends RechargeTipsBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // Nine IDs map to slots 1 through 9, leaving slot 0 for the top-level tagged view, which is
    // why mapBindings is asked for 10 slots.
    viewIdMap.put(R.id.layout_tips, 1);
    viewIdMap.put(R.id.tv_tips, 2);
    viewIdMap.put(R.id.tv_recharge_instructions, 3);
    viewIdMap.put(R.id.iv_recharge_instructions, 4);
    viewIdMap.put(R.id.iv_tips_close, 5);
    viewIdMap.put(R.id.group_tips, 6);
    viewIdMap.put(R.id.layout_content, 7);
    viewIdMap.put(R.id.tv_title, 8);
    viewIdMap.put(R.id.rv_platform, 9);
  }

  public RechargeTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private RechargeTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvTitle receives slot 8, tv_title. Slot 3, tv_recharge_instructions, is only type-checked
    // below as tvRechargeInstructions.
    super(bindingComponent, root
        , (Group) bindings[6]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[8]
        );
    // Type checks for views that are not kept as fields
    ImageView ivRechargeInstructions = (ImageView) bindings[4];
    ConstraintLayout layoutContent = (ConstraintLayout) bindings[7];
    // Each of these casts throws ClassCastException if the inflated layout puts a different view
    // class in that slot, so a changed view type shows up at construction.
    ConstraintLayout layoutTips = (ConstraintLayout) bindings[1];
    TextView tvTips = (TextView) bindings[2];
    TextView tvRechargeInstructions = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, after all casts and tag updates, so the requested rebind sees a fully
    // constructed binding.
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
