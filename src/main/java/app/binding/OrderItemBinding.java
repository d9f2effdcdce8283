/*
 * Binds an order list item. mapBindings fills five slots: slot 0 with the root ConstraintLayout
 * and slots 1 to 4 by view id. The constructor gives the status icon, discount view, game name and
 * order number to the base class. A dirty-flag long guarded by this object's lock decides whether
 * a rebind is pending, and executeBindings() only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.text_view.GameDiscountView;
import com.dalsalor.common_component.widgets.text_view.MarqueeTextView;
import com.dalsalor.game_component.R;

/**
 * The type Order item binding.
 */
public final class OrderItemBinding extends OrderItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_number, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.iv_status_icon, 3);
        sViewsWithIds.put(R.id.tv_discount, 4);
    }

    /**
     * Instantiates a new Order item binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (iv_status_icon) goes to statusIcon, slot 4 (tv_discount) to discountView, slot 2
        // (tv_game_name) to gameNameText and slot 1 (tv_order_number) to orderNumberText.
        super(bindingComponent,
                root, (ImageView) bindings[3]
                , (GameDiscountView) bindings[4]
                , (MarqueeTextView) bindings[2]
                , (TextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the library's dataBinding tag id so it can be found again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The Dirty flags.
     */
    public long _dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            _dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
