/*
 * Binds the two views of the day-tab layout through the data binding base class. The tab layout
 * and pager are mapped to slots 1 and 2 of a three-slot array that mapBindings fills, and are cast
 * to fields in the private constructor. The dirty flag moves between 1 and 0 as invalidateAll and
 * executeBindings run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_classify_test_open: the day tabs and the pager of the days' game lists.
 */
public class FragmentClassifyTestOpenBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private long mDirtyFlags = -1L;

    public FragmentClassifyTestOpenBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, tabLayout at 1 and viewPager at 2; this count must grow with
        // any id added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentClassifyTestOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is all a rebind does, since the layout declares no variables;
        // hasPendingBindings reports false afterwards.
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
