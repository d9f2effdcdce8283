/*
 * Abstract holder of the loading view, SwipeRefreshLayout and RecyclerView for list layouts;
 * GameListBinding extends it and passes the views it mapped from slots 3, 1 and 2.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class ListLoadingRefreshBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ListLoadingRefreshBinding(Object _bindingComponent, View _root, LoadingView loadingView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The trailing 0 tells ViewDataBinding there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
