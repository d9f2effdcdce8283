/*
 * Declares the five view fields of the game transaction layout: a tip group and its text, a
 * loading view, a SwipeRefreshLayout and a RecyclerView. GameTransactionBindingImpl fills them by
 * casting slots of its mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class GameTransactionBinding extends ViewDataBinding {

    @NonNull
    public final Group tipGroup;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipText;

    /**
     * GameTransactionBindingImpl relies on this parameter order when it passes its cast slots by
     * position.
     */
    public GameTransactionBinding(Object _bindingComponent, View _root,
                                  Group tipGroup,
                                  LoadingView loadingView,
                                  SwipeRefreshLayout refreshLayout,
                                  RecyclerView recyclerView,
                                  TextView tipText) {
        super(_root, 0, _bindingComponent);
        this.tipGroup = tipGroup;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
    }
}
