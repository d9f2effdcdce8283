/*
 * Exposes the home tab's four views through the data binding base class, taken from slots 1 to 4
 * of the array that mapBindings builds. Unlike the other bindings it keeps no dirty flag.
 * hasPendingBindings always reports false, and invalidateAll only asks the runtime to rebind,
 * which runs an empty executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_home_game: a home tab's card list with pull-to-refresh, its loading view and
 * the placeholder under the parent's toolbar.
 */
public class FragmentHomeGameBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 line up with bindings[1] to bindings[4] cast in the constructor;
        // toolbarPlaceholder is kept as a plain View, so any view type with that id fits.
        sViewsWithIds.put(R.id.toolbar_placeholder, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_card, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }

    @NonNull
    public final View toolbarPlaceholder;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvCard;

    @NonNull
    public final LoadingView loadingView;

    public FragmentHomeGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentHomeGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarPlaceholder = (View) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.rvCard = (RecyclerView) bindings[3];
        this.loadingView = (LoadingView) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // With no flag to set, this only schedules a rebind and marks nothing as pending.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
