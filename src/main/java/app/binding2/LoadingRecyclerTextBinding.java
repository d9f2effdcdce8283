/*
 * Abstract binding base that stores four views as public final fields: a loading indicator, a
 * swipe-refresh container, a list and a text view. Subclasses decide which layout views fill them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class LoadingRecyclerTextBinding extends ViewDataBinding {

    public final LoadingView loadingView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final TextView messageText;

    public LoadingRecyclerTextBinding(Object _bindingComponent, View _root, LoadingView loadingView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView messageText) {
        // The 0 passed here is the count of observed local fields, so the library attaches no
        // field-change listeners.
        super(_bindingComponent, _root, 0);
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
}
