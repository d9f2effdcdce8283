/*
 * Data-binding class for the service guide dialog, with a ConstraintLayout mask and a Button
 * mapped by id. The constructor casts the root slot to FrameLayout, so the layout's root must be
 * one. It then clears the root's tag and registers the binding on it; the one queued rebind only
 * clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.compat_component.R;

/**
 * Binding of dialog_service_guide: the mask that covers the screen and the guide button placed on it.
 */
public class DialogServiceGuideBinding extends ViewDataBinding {

    /**
     * Two ids, in slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_mask, 1);
        sViewsWithIds.put(R.id.btn_service_guide, 2);
    }

    @NonNull
    public final ConstraintLayout constraintMask;

    @NonNull
    public final Button btnServiceGuide;

    private long mDirtyFlags = -1L;

    public DialogServiceGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, for the root and the two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogServiceGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.constraintMask = (ConstraintLayout) bindings[1];
        this.btnServiceGuide = (Button) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }
}
