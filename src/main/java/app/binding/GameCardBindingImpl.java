/*
 * Binds the recommendation card layout to the GameInfoRecommendBinding fields. The constructor
 * maps the inflated views into a five-slot array, passes each cast slot to the base constructor,
 * registers this binding on the root and marks it dirty. A dirty flag, guarded by the instance
 * lock, is the only state: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public final class GameCardBindingImpl extends GameInfoRecommendBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is not listed because
        // it holds the root card layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_game_cover, 1);
        viewsWithIds.put(R.id.tv_game_name, 2);
        viewsWithIds.put(R.id.tv_discount, 3);
        viewsWithIds.put(R.id.tv_game_tag, 4);
    }

    public long dirtyFlags = -1L;

    public GameCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one more than the highest slot used (4), so slots 0 to 4 all exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private GameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // cardLayout is slot 0, the root; its tag is cleared once the mapping has used it.
        cardLayout.setTag(null);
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
        requestRebind();
    }
}
