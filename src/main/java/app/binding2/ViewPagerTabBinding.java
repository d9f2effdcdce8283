/*
 * Data-binding class for a tab strip above a ViewPager2. mapBindings fills four slots: tab_layout
 * at 2, viewpager_active at 3, and the root ConstraintLayout at 0. Slot 1 has no map entry and is
 * handed to ViewEffectHelper.bind when non-null. One dirty flag records whether a rebind is
 * pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.state.ViewEffectHelper;

import com.dalsalor.user_component.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabBinding extends ViewPagerTabBaseBinding {
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tab_layout, 2);
        idToIndex.put(R.id.viewpager_active, 3);
    }

    /**
     * Maps the views once and delegates to the private constructor, so the array can feed the
     * super call that must come first.
     */
    public ViewPagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 4, null, idToIndex));
    }

    private ViewPagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        super(bindingComponent, v, (TabLayout) objs[2]
                , (ViewPager2) objs[3]
        );
        final View includeView = (View) objs[1];
        // Skipped when slot 1 is null, so a layout without that view still binds.
        if (includeView != null) ViewEffectHelper.bind(includeView);
        final ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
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
