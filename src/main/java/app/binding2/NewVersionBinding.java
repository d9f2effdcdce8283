/*
 * Data-binding class for a scrolling layout with two function lists and a tips text. mapBindings
 * fills eight slots: the static map supplies slots 4 to 7, and the root scroll view sits at slot
 * 0. Slots 1 to 3 have no map entry. Slot 1 is cast as a content ConstraintLayout, and slots 2 and
 * 3 are included views bound through IncomeBinding and ActivityHeaderBinding when present. Rebind
 * state is one dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.user_component.R;

public final class NewVersionBinding extends RecyclerTextBinding {

    /**
     * The indices start at 4 because slots 0 to 3 are filled without map entries; the slot count
     * of 8 passed to mapBindings is one above the highest index, 7.
     */
    public static final SparseIntArray functionIndexMap;

    public long dirtyFlags = -1;

    static {
        functionIndexMap = new SparseIntArray();
        functionIndexMap.put(R.id.rv_common_function, 4);
        functionIndexMap.put(R.id.rv_other_function, 5);
        functionIndexMap.put(R.id.anchor_new_version, 6);
        functionIndexMap.put(R.id.tv_new_version_tips, 7);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public NewVersionBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, null, functionIndexMap));
    }

    private NewVersionBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        // rv_common_function goes in as the first list, rv_other_function as the second, and
        // tv_new_version_tips as the title text.
        super(bindingComponent, v, (RecyclerView) objs[4], (RecyclerView) objs[5], (TextView) objs[7]);
        final Space anchorSpace = (Space) objs[6];
        final NestedScrollView scrollView = (NestedScrollView) objs[0];
        scrollView.setTag(null);
        final ConstraintLayout contentLayout = (ConstraintLayout) objs[1];
        // Slot 1 is dereferenced with no null check, unlike slots 2 and 3, so the layout must
        // supply it.
        contentLayout.setTag(null);
        final View incomeView = (View) objs[2];
        if (incomeView != null) {
            IncomeBinding.bind(incomeView);
        }
        final View activityView = (View) objs[3];
        if (activityView != null) {
            // The returned holder is not stored. The call still matters because it throws
            // NullPointerException naming the first of its seven required ids missing from the
            // included view.
            ActivityHeaderBinding.bind(activityView);
        }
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
