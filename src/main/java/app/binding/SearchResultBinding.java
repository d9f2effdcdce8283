/*
 * Declares the three view fields of the search result layout: a loading view, a SwipeRefreshLayout
 * and a RecyclerView. SearchResultBindingImpl fills them from its mapped slots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class SearchResultBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * SearchResultBindingImpl passes its slots by position in this order: loading view, refresh
     * container, list.
     */
    public SearchResultBinding(Object _bindingComponent, View _root,
                               LoadingView loadingView,
                               SwipeRefreshLayout refreshLayout,
                               RecyclerView recyclerView) {
        super(_root, 0, _bindingComponent);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
