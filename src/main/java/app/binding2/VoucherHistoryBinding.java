/*
 * Data-binding class for a voucher history screen. mapBindings fills five slots: the root
 * ConstraintLayout at 0, then the toolbar, refresh layout, list and loading view at 1 to 4. The
 * superclass keeps the last three, while the toolbar is only cast. Pending-rebind state is one
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.user_component.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class VoucherHistoryBinding extends LoadingRefreshBinding {

    public static final SparseIntArray historyIndexMap;

    public long dirtyFlags = -1;

    static {
        historyIndexMap = new SparseIntArray();
        historyIndexMap.put(R.id.toolbar, 1);
        historyIndexMap.put(R.id.refresh_layout, 2);
        historyIndexMap.put(R.id.rv_voucher_history, 3);
        historyIndexMap.put(R.id.loading_view, 4);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public VoucherHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, null, historyIndexMap));
    }

    private VoucherHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        // Slots go in superclass order (loading view 4, refresh layout 2, list 3), which differs
        // from their map order.
        super(bindingComponent, v, (LoadingView) objs[4], (SwipeRefreshLayout) objs[2], (RecyclerView) objs[3]);
        final MaterialToolbar toolbar = (MaterialToolbar) objs[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This method updates no views; it only marks the binding as up to date, so
        // hasPendingBindings returns false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
