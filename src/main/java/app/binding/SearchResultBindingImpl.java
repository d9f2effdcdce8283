/*
 * Binds the search result layout. Three slots are mapped, the root SwipeRefreshLayout in slot 0
 * becomes refreshLayout and has its tag cleared, and the binding registers on the root and
 * invalidates. A lock-guarded dirty flag tracks pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.game_component.R;

public final class SearchResultBindingImpl extends SearchResultBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is not listed because it is the root itself.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_search_result, 1);
        viewsWithIds.put(R.id.loading_view, 2);
    }

    public long dirtyFlags = -1L;

    public SearchResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to loadingView, slot 0 to refreshLayout and slot 1 to recyclerView,
        // following the base constructor's parameter order.
        super(bindingComponent, root, (LoadingView) bindings[2], (SwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[1]);
        refreshLayout.setTag(null);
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
            // Any nonzero value means a rebind is pending; hasPendingBindings sees 1 until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
