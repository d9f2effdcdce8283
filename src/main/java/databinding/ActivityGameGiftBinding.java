/*
 * Data-binding class for the gift screen layout, with no bound variables. The constructor maps
 * three views by id into fields, tags the root with this binding and marks it dirty. Since there
 * are no expressions, executeBindings only clears the dirty flag, and hasPendingBindings reports
 * whether the rebind requested by invalidateAll is still outstanding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.gift_component.R;

/**
 * Binding of activity_game_gift: the gift type tabs, the gift list and its loading view.
 */
public class ActivityGameGiftBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_gift_type, 1);
        sViewsWithIds.put(R.id.rv_gift, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    @NonNull
    public final RecyclerView rvGiftType;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Starts with every bit set, so a rebind counts as pending before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityGameGiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityGameGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvGiftType = (RecyclerView) bindings[1];
        this.rvGift = (RecyclerView) bindings[2];
        this.loadingView = (LoadingView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
        requestRebind();
    }
}
