/*
 * Abstract binding base that stores a loading indicator, a swipe-refresh container and a list as
 * public final fields. It passes zero observed local fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class LoadingRefreshBinding extends ViewDataBinding {

    public final LoadingView loadingView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public LoadingRefreshBinding(Object _bindingComponent, View _root, LoadingView loadingView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Subclasses supply these views already cast from their mapped slot array.
        super(_bindingComponent, _root, 0);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
