/*
 * Binds a message list layout whose view array has five slots: IDs fill slots 2 to 4, slot 0 is
 * read as a ConstraintLayout, and slot 1 may be absent. The private constructor routes slots 4, 2
 * and 3 to the base fields and passes slot 1 to ViewEffectHelper when present. It then tags the
 * root and schedules a rebind that only clears mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.user_component.R;
import app.state.ViewEffectHelper;

public final class MessageListBinding extends ListLoadingBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Numbering starts at 2 because slots 0 and 1 hold views that have no entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_message, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }

    public MessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LoadingView) bindings[4],
                (SwipeRefreshLayout) bindings[2],
                (RecyclerView) bindings[3]);
        // Slot 1 has no ID in sViewsWithIds, so it can be null; skipping the call avoids handing
        // null to ViewEffectHelper.
        if (bindings[1] != null) {
            ViewEffectHelper.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
