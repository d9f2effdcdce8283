/*
 * Concrete binding for a message dialog built on MessageTipBinding: mapBindings fills three slots,
 * with slot 0 cast to CardView and slots 1 and 2 taken from the message and cancel-button ids. The
 * private constructor passes slot 2 and then slot 1 to the parent. A dirty-flag long, guarded by
 * the instance lock, records whether a rebind is pending; executeBindings only resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dalsalor.common_component.R;

@SuppressWarnings("ALL")
public final class MessageDialogBinding extends MessageTipBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_btn_cancel, 2);
    }

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the highest id slot, 2, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
