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
     * @param viewEffectHelper the view effect helper
     * @param constraintLayout the constraint layout
     * @param recyclerView     the recycler view
     */
    public GameOpenServerBaseBinding(Object component, View view, LoadingView viewEffectHelper, SwipeRefreshLayout constraintLayout, RecyclerView recyclerView) {
        // Parameter names do not match their types. viewEffectHelper is the LoadingView stored in
        // loadingView, and constraintLayout is the SwipeRefreshLayout stored in refreshLayout.
        // Fields follow position and type, not the names.
        super(view, 0, component);
        this.loadingView = viewEffectHelper;
        this.refreshLayout = constraintLayout;
        this.serverList = recyclerView;
    }
}
