/*
 * Connects the classify fragment's layout to the data binding runtime. The static table maps four
 * view ids to slots 1 to 4, and mapBindings fills a five-slot array from the inflated tree, with
 * slot 0 for the root. The private constructor casts each slot to its public field. With no
 * variables, executeBindings only clears the dirty flag that invalidateAll set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_classify: the views the fragment looks up, by id.
 */
public class FragmentClassifyBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. Swapping two entries would
        // make a cast throw there, for example a TabLayout landing in the ConstraintLayout field
        // with a ClassCastException.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ViewPager2 viewPager;

    private long mDirtyFlags = -1L;

    public FragmentClassifyBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one more than the highest slot, 4, leaving index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (ConstraintLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.actionButton = (ImageView) bindings[3];
        this.viewPager = (ViewPager2) bindings[4];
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
