/*
 * Binds a server list screen. mapBindings fills five slots, and the private constructor hands the
 * loading view, refresh layout and list to the base class. Slot 1, which sViewsWithIds does not
 * name, goes to ViewEffectHelper when the layout provides it. One long of dirty flags marks
 * whether a rebind is pending, and executeBindings() only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.game_component.R;

import app.state.ViewEffectHelper;

/**
 * The type Game open server binding.
 *
 * @description: 游戏开服表
 */
public final class GameOpenServerBinding extends GameOpenServerBaseBinding {
    /**
     * Slot numbers here start at 2, so slot 1 can only be filled through a binding tag in the
     * layout itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_game_open_server, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }

    /**
     * Instantiates a new Game open server binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public GameOpenServerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GameOpenServerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (loading_view) goes to loadingView, slot 2 (refresh_layout) to refreshLayout and
        // slot 3 (rv_game_open_server) to serverList.
        super(bindingComponent, root, (LoadingView) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        // mapBindings leaves a slot null when no view claims it; in that case the cast and the
        // bind call are skipped.
        if (bindings[1] != null) {
            ViewEffectHelper.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        requestRebind();
    }
}
