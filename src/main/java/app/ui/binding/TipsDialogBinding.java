/*
 * Concrete binding for a tips dialog on BaseTitleContentDialogBinding: eight view ids map to slots
 * 1 to 8, and mapBindings fills nine slots with slot 0 cast to ConstraintLayout. The private
 * constructor passes slots 8, 3, 5 and 7 as the parent's four TextViews in parameter order, so
 * they fill tvTitle, tvContent, tvAgree and tvCancel. Rebind state is one dirty-flag long, changed
 * only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dalsalor.common_component.R;

@SuppressWarnings("ALL")
public final class TipsDialogBinding extends BaseTitleContentDialogBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_tips_1, 2);
        sViewsWithIds.put(R.id.tv_tips_1, 3);
        sViewsWithIds.put(R.id.iv_tips_2, 4);
        sViewsWithIds.put(R.id.tv_tips_2, 5);
        sViewsWithIds.put(R.id.iv_tips_3, 6);
        sViewsWithIds.put(R.id.tv_tips_3, 7);
        sViewsWithIds.put(R.id.tv_positive, 8);
    }

    public TipsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the highest id slot, 8, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TipsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored under the dataBinding key, separate from the plain tag cleared
        // just above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag from all ones to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read takes the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every dirty bit, so hasPendingBindings() reports false until invalidateAll() runs again.
     */
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
