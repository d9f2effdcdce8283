/*
 * Binds a tab and pager layout via a four-slot view array. tab_layout lands in slot 2 and
 * viewpager in slot 3, and the private constructor hands both to TabViewPagerBaseBinding. Slot 0
 * is read as a ConstraintLayout, and slot 1, when the layout provides it, goes to ViewEffectHelper
 * before the root is tagged and a rebind is requested.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.user_component.R;
import com.google.android.material.tabs.TabLayout;
import app.state.ViewEffectHelper;

public final class TabViewPagerBinding extends TabViewPagerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    @SuppressLint("RestrictedApi")
    public TabViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots although only two IDs are mapped, because slots 0 and 1 are
        // left for views outside sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TabLayout) bindings[2],
                (ViewPager2) bindings[3]);
        // Slot 1 may be absent, so it is bound only when non-null.
        if (bindings[1] != null) {
            ViewEffectHelper.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Held under the instance lock because Java does not guarantee that a plain long read
            // is atomic.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
