/*
 * Data-binding class for the rank page; it has no variables or expressions, so it only looks views
 * up. mapBindings fills a four-slot array. Slot 0 is the root and slots 1 to 3 are found by view
 * id through sViewsWithIds. The public constructor maps the views, and the private one casts each
 * slot into its field.
 */
package fragmentbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.home_component.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_home_rank: the rank tabs, the pager of the ranks' lists, the loading view,
 * and the root whose background follows the page shown.
 */
public class FragmentHomeRankBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array that mapBindings fills for that view id.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    @NonNull
    public final LinearLayout rankBackground;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LoadingView loadingView;

    public FragmentHomeRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentHomeRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rankBackground = (LinearLayout) bindings[0];
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.loadingView = (LoadingView) bindings[3];
        // Clears the layout tag that data binding leaves on the root view.
        rankBackground.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no bound expressions, so this reports no pending work in every case.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
