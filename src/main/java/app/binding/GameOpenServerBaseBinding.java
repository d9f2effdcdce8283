package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class GameOpenServerBaseBinding extends ViewDataBinding {

    /**
     * The Loading view.
     */
    public final LoadingView loadingView;
    /**
     * The Refresh layout.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The Server list.
     */
    public final RecyclerView serverList;

    /**
     * Instantiates a new Game open server base binding.
     *
     * @param component      componentParam
     * @param view           viewParam
     * @param loadingView the loading view
     * @param refreshLayout the refresh layout
     * @param serverList     the server list
     */
    public GameOpenServerBaseBinding(Object component, View view, LoadingView loadingView, SwipeRefreshLayout refreshLayout, RecyclerView serverList) {
        super(view, 0, component);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.serverList = serverList;
    }
}
