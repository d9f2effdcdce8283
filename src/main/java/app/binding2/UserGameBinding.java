/*
 * Data-binding class for the my-games screen: the public constructor maps eight ids into a
 * nine-slot array, the private one casts slots 1 to 8 into fields, and a dirty-flag field records
 * whether a rebind is pending. invalidateAll marks it dirty and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, all under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.user_component.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_user_game: the my-games pager, its tabs with their four tab backgrounds, and
 * the gradient and solid backgrounds that follow the Me page's scroll.
 */
public final class UserGameBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tab_bg_layout1, 3);
        sViewsWithIds.put(R.id.tab_bg_layout2, 4);
        sViewsWithIds.put(R.id.tab_bg_layout3, 5);
        sViewsWithIds.put(R.id.tab_bg_layout4, 6);
        sViewsWithIds.put(R.id.gradient_view, 7);
        sViewsWithIds.put(R.id.solid_view, 8);
    }

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tabBgLayout1;

    @NonNull
    public final View tabBgLayout2;

    @NonNull
    public final View tabBgLayout3;

    @NonNull
    public final View tabBgLayout4;

    @NonNull
    public final View gradientView;

    @NonNull
    public final View solidView;

    /**
     * Nonzero means bindings are pending; -1 holds that state from construction, invalidateAll
     * sets 1, and only executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public UserGameBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 for the root and 1 to 8 for the ids in the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private UserGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.tabBgLayout1 = (View) bindings[3];
        this.tabBgLayout2 = (View) bindings[4];
        this.tabBgLayout3 = (View) bindings[5];
        this.tabBgLayout4 = (View) bindings[6];
        this.gradientView = (View) bindings[7];
        this.solidView = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Shares the object's lock with hasPendingBindings and invalidateAll, so reads and writes
        // of the flag do not interleave.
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
        // requestRebind runs outside the lock, after the flag is set, so the executeBindings it
        // schedules sees the dirty state.
        requestRebind();
    }
}
