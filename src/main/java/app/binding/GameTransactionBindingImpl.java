/*
 * Binds the game transaction layout. The constructor maps seven slots, casts five into the base
 * fields, checks the arrow's type, clears the root's tag, registers itself on the root and
 * invalidates. A single dirty flag, guarded by the instance lock, records whether a rebind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.game_component.R;

public final class GameTransactionBindingImpl extends GameTransactionBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Child ids take slots 1 to 6; slot 0 is the root ConstraintLayout, which gets no field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_tip, 1);
        viewsWithIds.put(R.id.iv_arrow, 2);
        viewsWithIds.put(R.id.group_tips, 3);
        viewsWithIds.put(R.id.refresh_layout, 4);
        viewsWithIds.put(R.id.rv_game_transaction, 5);
        viewsWithIds.put(R.id.loading_view, 6);
    }

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. Any nonzero value means a
     * rebind is pending, and only executeBindings returns it to 0.
     */
    public long dirtyFlags = -1L;

    public GameTransactionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one past the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private GameTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Group) bindings[3], (LoadingView) bindings[6],
                (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[1]);
        // The arrow has no field; the cast only checks its type.
        ImageView ivArrow = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass sees the dirty
        // state.
        requestRebind();
    }
}
