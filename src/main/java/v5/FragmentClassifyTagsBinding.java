/*
 * Data binding for the classify tags page. It holds the tag list, the two sort texts, the Group
 * over them, the pager and the loading view, each found by id. mapBindings fills a seven-slot
 * array, where slot 0 is the root and slots 1 to 6 are the ids registered in the static block, and
 * the private constructor casts those slots to typed fields. A single bit in mDirtyFlags records
 * whether a rebind is pending. There are no variables, so executeBindings only clears that bit.
 */
package v5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_classify_tags: the tag column, the sort buttons with their group, the pager
 * of the tags' game lists and the loading view.
 */
public class FragmentClassifyTagsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.sort_first, 2);
        sViewsWithIds.put(R.id.sort_second, 3);
        // A slot number must match the index the constructor reads for that field and stay below
        // the count of 7 given to mapBindings.
        sViewsWithIds.put(R.id.group_sort, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sortFirst;

    @NonNull
    public final TextView sortSecond;

    @NonNull
    public final Group groupSort;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LoadingView loadingView;

    /**
     * The flag starts at -1, with all bits set, so the binding counts as pending before its first
     * executeBindings. invalidateAll sets it to 1 and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentClassifyTagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentClassifyTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observed fields, since nothing in this layout is
        // bound to data.
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.sortFirst = (TextView) bindings[2];
        this.sortSecond = (TextView) bindings[3];
        this.groupSort = (Group) bindings[4];
        this.viewPager = (ViewPager2) bindings[5];
        this.loadingView = (LoadingView) bindings[6];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every read and write of mDirtyFlags holds the lock on this binding, so a set in
        // invalidateAll and a clear here cannot overlap.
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
        // requestRebind runs after the flag is set and outside the lock, so the executeBindings it
        // schedules finds the pending bit set.
        requestRebind();
    }
}
