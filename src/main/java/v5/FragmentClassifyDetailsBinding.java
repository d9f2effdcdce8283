/*
 * Data binding for the classify details page, holding the refresh layout, the list and the loading
 * view as typed fields. The public constructor runs mapBindings over the root with four slots:
 * slot 0 is the root and slots 1 to 3 are the ids registered in sViewsWithIds. The private
 * constructor then casts each slot to its field. No variables are bound, so executeBindings does
 * nothing and hasPendingBindings always answers false.
 */
package v5;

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
 * Binding of fragment_classify_details: a game list page with pull-to-refresh and its loading
 * view.
 */
public class FragmentClassifyDetailsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the id's slot in the bindings array. It must equal the index the private
        // constructor reads and stay below the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LoadingView loadingView;

    public FragmentClassifyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentClassifyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observed fields, since this layout binds no
        // variables.
        super(bindingComponent, root, 0);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.rvList = (RecyclerView) bindings[2];
        this.loadingView = (LoadingView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // invalidateAll only requests a rebind; with no dirty state kept, there is nothing for
        // executeBindings to apply.
        requestRebind();
    }
}
