/*
 * Concrete binding for a title-and-content dialog on BaseMessageDialogBinding: the title, content
 * and agree ids map to slots 1 to 3, and mapBindings fills four slots with slot 0 cast to
 * CardView. The private constructor passes slots 3, 2 and 1 as the parent's tvBtnCancel, tvMessage
 * and tvBtnConfirm. Rebind state is one dirty-flag long under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dalsalor.common_component.R;

@SuppressWarnings("ALL")
public final class TitleContentDialogBinding extends BaseMessageDialogBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_agree, 3);
    }

    public TitleContentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the highest id slot, 3, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TitleContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are cast to AppCompatTextView, so the views with those ids must be of that
        // type or construction throws ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Resets the all-ones initial flags to bit 0 only, before requestRebind() runs.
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
        // The flag is read under the instance lock, matching the writes in invalidateAll() and executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clears the flag so hasPendingBindings returns false; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
