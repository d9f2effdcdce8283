/*
 * Holds the views of a refreshable list screen: a loading indicator, a pull-to-refresh container
 * and a RecyclerView. Subclasses find these views in their own layout and pass them in. The
 * constructor only stores what it receives and does no lookup and no check beyond the non-null
 * annotations.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class AbstractListBinding extends ViewDataBinding {

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public AbstractListBinding( @Nullable Object bindingComponent,
      @NonNull View root, @NonNull LoadingView loadingView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    super(root, 0, bindingComponent);
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

}
