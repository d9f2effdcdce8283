/*
 * Ties the voucher dialog's layout to the data binding runtime without reading any child view. The
 * public constructor lets mapBindings collect the tree into a one-slot array. The private
 * constructor then clears the root's tag, stores the binding on the root and invalidates. The
 * dirty flag only records whether a rebind has run since the last invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_voucher_receive: the voucher-received dialog. No view of the layout is read through it, so it holds only the
 * root.
 */
public class DialogVoucherReceiveBinding extends ViewDataBinding {

    /**
     * Empty because no child is looked up by id, so mapBindings fills only slot 0, the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    public DialogVoucherReceiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private DialogVoucherReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
