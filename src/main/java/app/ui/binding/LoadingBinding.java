/*
 * Concrete binding for the loading footer: mapBindings fills three slots, with slot 0 as the root
 * ConstraintLayout and slots 1 and 2 from the progress bar and message text ids. The private
 * constructor passes these to BaseLoadingBinding. Rebind state is one dirty-flag long, read and
 * written under the instance lock: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dalsalor.common_component.R;

@SuppressWarnings("ALL")
public final class LoadingBinding extends BaseLoadingBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_pb, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the highest id slot, 2, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        // clRoot is the slot 0 view the base constructor just stored; its plain tag is cleared,
        // while the binding itself goes under a separate keyed tag on the next line.
        clRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves only bit 0 dirty, then calls requestRebind().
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
            // Only clears the flags; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
