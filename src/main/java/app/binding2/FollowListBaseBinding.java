/*
 * Holds the three views of a follow list screen (loading view, swipe-to-refresh container and
 * recycler) as final fields that a concrete data binding subclass fills in through the
 * constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

@SuppressWarnings("WeakerAccess")
public abstract class FollowListBaseBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FollowListBaseBinding(Object _bindingComponent, View _root, LoadingView loadingView,
                                 SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The 0 is the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
