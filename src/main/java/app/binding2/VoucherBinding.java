/*
 * Data-binding class for a voucher list screen. mapBindings fills six slots: the root
 * ConstraintLayout at 0, then the toolbar, history text, refresh layout, list and loading view at
 * 1 to 5. The superclass keeps the loading view, refresh layout, list and history text, while the
 * toolbar is only cast. A dirty flag set to 1 by invalidateAll and cleared by executeBindings
 * tracks pending rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.user_component.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class VoucherBinding extends LoadingRecyclerTextBinding {

    public static final SparseIntArray voucherIndexMap;

    public long dirtyFlags = -1;

    static {
        voucherIndexMap = new SparseIntArray();
        voucherIndexMap.put(R.id.toolbar, 1);
        voucherIndexMap.put(R.id.tv_history, 2);
        voucherIndexMap.put(R.id.refresh_layout, 3);
        voucherIndexMap.put(R.id.rv_voucher, 4);
        voucherIndexMap.put(R.id.loading_view, 5);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public VoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 6, null, voucherIndexMap));
    }

    private VoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        // tv_history (slot 2) fills the base's messageText field, so code using that field reaches
        // the history view.
        super(bindingComponent, v, (LoadingView) objs[5], (SwipeRefreshLayout) objs[3], (RecyclerView) objs[4], (TextView) objs[2]);
        final MaterialToolbar toolbar = (MaterialToolbar) objs[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so every view is assigned before the flag is set and requestRebind() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        // Written under this object's lock, the same lock that executeBindings and
        // hasPendingBindings take, so a reader never sees a stale value.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
