/*
 * Binds an input dialog layout. mapBindings fills five slots from sViewsWithIds, and the private
 * constructor passes three of them to the base class. A dirty-flag long, changed only while
 * synchronized on this, records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

/**
 * The type Dialog input binding.
 */
public final class DialogInputBinding extends DialogInputBaseBinding  {
    /**
     * tv_title and divider_horizontal take slots 1 and 3, which are located but not stored; only
     * slots 0, 2 and 4 reach fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.divider_horizontal, 3);
        sViewsWithIds.put(R.id.tv_positive, 4);
    }

    /**
     * Instantiates a new Dialog input binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public DialogInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (et_content) goes to contentEdit, slot 0 to rootLayout and slot 4 (tv_positive)
        // to positiveText.
        super(bindingComponent, root,
                (EditText) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]);
        this.rootLayout.setTag(null);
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
        // Runs outside the lock, after the flag write has completed.
        requestRebind();
    }
}
