/*
 * Data binding for the home fragment. It exposes the title bar, the tab layout, the entry text,
 * the dialog entry image, the pager and the loading view as typed fields. mapBindings fills seven
 * slots, slot 0 being the root and slots 1 to 6 the ids listed in the static block, and the
 * private constructor casts each slot into its field. mDirtyFlags holds one pending bit:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it because no variables
 * are bound.
 */
package v5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.dalsalor.common_component.widgets.LoadingView;
import com.google.android.material.tabs.TabLayout;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_home: the views the fragment looks up, by id.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        // The slot given to each id is the index the private constructor casts. A new id needs a
        // new slot below the count of 7 passed to mapBindings, or that count must grow.
        sViewsWithIds.put(R.id.entry_view, 3);
        sViewsWithIds.put(R.id.iv_dialog_entry, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView entryView;

    @NonNull
    public final ImageView ivDialogEntry;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LoadingView loadingView;

    /**
     * The initial -1 marks the binding as pending until executeBindings first runs, so
     * hasPendingBindings returns true right after construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 given to super is the number of observed fields, since this layout observes no
        // data.
        super(bindingComponent, root, 0);
        this.titleBar = (ConstraintLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.entryView = (TextView) bindings[3];
        this.ivDialogEntry = (ImageView) bindings[4];
        this.viewPager = (ViewPager2) bindings[5];
        this.loadingView = (LoadingView) bindings[6];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The binding's lock guards mDirtyFlags against a concurrent invalidateAll.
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
        // requestRebind is called after the lock is released, once the pending bit is in place for
        // the scheduled executeBindings to clear.
        requestRebind();
    }
}
