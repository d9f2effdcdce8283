/*
 * Data-binding class for a CardView-rooted item. The constructor maps seven slots, passes the icon
 * and four text views to SaleItemBaseBinding, checks that tv_transaction_btn is a TextView, clears
 * the card's tag and registers itself. Its dirty flag starts at -1, becomes 0x1 through
 * invalidateAll and drops to 0 when executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class SaleItemBinding extends SaleItemBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.iv_icon, 1);
    viewIdMap.put(R.id.tv_saletradetitle, 2);
    viewIdMap.put(R.id.tv_server, 3);
    viewIdMap.put(R.id.tv_salemoney, 4);
    viewIdMap.put(R.id.tv_accountamount, 5);
    // tv_transaction_btn takes slot 6, the last one, so mapBindings needs 7 slots when the root in
    // slot 0 is counted.
    viewIdMap.put(R.id.tv_transaction_btn, 6);
  }

  public SaleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private SaleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to match the base constructor: slot 5 (tv_accountamount) comes
    // before slot 4 (tv_salemoney), and slot 2 (tv_saletradetitle) comes before slot 3
    // (tv_server).
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Type check for a view that is not kept as a field
    TextView tvTransactionBtn = (TextView) bindings[6];
    ((CardView) bindings[0]).setTag(null);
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
