/*
 * Binds an item that embeds another layout. mapBindings fills seven slots, placing the included
 * item_game_info_layout binding in slot 1 and named views in slots 2 to 6, and the constructor
 * links the included binding to this one. Rebinds, pending checks, invalidation and the lifecycle
 * owner are all passed on to the included binding, so parent and child refresh together. The
 * parent's own dirty-flag long only records whether it needs a rebind itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.game_component.R;

import app.ui.binding.BaseGameItemBinding;

/**
 * The type Transaction binding.
 *
 * @description: 交易信息
 */
public final class TransactionBinding extends TransactionBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 7 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the root (slot 0), the include for item_game_info_layout is bound into slot 1 as
        // a binding object rather than a plain view.
        sIncludes.setIncludes(0,
                new String[]{"item_game_info_layout"},
                new int[]{1},
                new int[]{com.dalsalor.common_component.R.layout.item_game_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_transaction, 2);
        sViewsWithIds.put(R.id.iv_transaction, 3);
        sViewsWithIds.put(R.id.tv_transaction, 4);
        sViewsWithIds.put(R.id.iv_transaction_arrow, 5);
        sViewsWithIds.put(R.id.group_transaction, 6);
    }

    /**
     * Instantiates a new Transaction binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public TransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (group_transaction) is the Group, slot 1 the included binding, slot 2
        // (layout_transaction) the frame and slot 4 (tv_transaction) the text; slots 3 and 5 are
        // not stored.
        super(bindingComponent, root,
                (Group) bindings[6]
                , (BaseGameItemBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[4]
                );
        ViewDataBinding bindingPlaceholderVariable = this.includedLayout;
        if (bindingPlaceholderVariable != null) {
            // With the containing binding set, the child's requestRebind() is routed to this
            // binding instead of scheduling its own.
            bindingPlaceholderVariable.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // includedLayout is used without a null check here, in hasPendingBindings() and in invalidateAll(), so it must be
        // non-null once constructed.
        executeBindingsOn(includedLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        // Once the parent's flags are clear, the answer comes from the included binding; for
        // example, flags 0 with a child still pending gives true.
        return includedLayout.hasPendingBindings();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 where the other bindings here use 0x1. The included binding gets its
            // own invalidateAll() before requestRebind() runs.
            _dirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        // Schedules a single rebind for the parent, whose executeBindings() then runs the child's
        // bindings as well.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same owner, so it observes data under the parent's
        // lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);

    }
}
