/*
 * Data-binding class for a page footer. Unlike the other mapped bindings, it calls the view-less
 * superclass constructor first and only then maps two slots: the root frame at 0 and
 * fl_page_footer at 1. A single dirty flag tracks whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.user_component.R;

public final class PageFooterBinding extends PageFooterBaseBinding {

    public static final SparseIntArray footerIndexMap;

    public long dirtyFlags = -1;

    static {
        footerIndexMap = new SparseIntArray();
        footerIndexMap.put(R.id.fl_page_footer, 1);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public PageFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v
        );
        // Mapping after super works here because nothing is passed up. The array is local, so the
        // footer frame is only cast and is not kept in a field.
        Object[] objs = ViewDataBinding.mapBindings(bindingComponent, v, 2, null, footerIndexMap);
        final FrameLayout footerLayout = (FrameLayout) objs[1];
        // Both casts require FrameLayouts; a different root or footer type fails with
        // ClassCastException during construction.
        final FrameLayout rootLayout = (FrameLayout) objs[0];
        rootLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
