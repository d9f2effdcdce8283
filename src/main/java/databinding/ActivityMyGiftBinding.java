/*
 * Data-binding class for the my-gift layout, holding three views by id: a refresh layout, a list
 * and a LoadingView kept in the field rechargeInfo. With no variables, executeBindings only clears
 * the dirty flag that invalidateAll sets. The constructor invalidates once, so a rebind is queued
 * as soon as the binding exists.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.gift_component.R;

/**
 * Binding of activity_my_gift: the paged gift list under pull-to-refresh and its loading view.
 */
public class ActivityMyGiftBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_gift, 2);
        sViewsWithIds.put(R.id.recharge_info, 3);
    }

    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvGift;
    public final LoadingView rechargeInfo;

    private long mDirtyFlags = -1;

    public ActivityMyGiftBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three mapped views at 1 to 3, as sViewsWithIds assigns
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMyGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        rvGift = (RecyclerView) bindings[2];
        rechargeInfo = (LoadingView) bindings[3];
        // Lets the data-binding library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityMyGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through ViewDataBinding's internal path with no binding component; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_gift, root, attachToRoot, null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
