/*
 * Holds the views of a searchable list screen. These are a header group with a text input and an
 * icon, plus the loading indicator, pull-to-refresh container and RecyclerView set used for plain
 * lists. A subclass maps its layout and passes the views in, and the constructor keeps them in
 * final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class AbstractSearchBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root parameter is a ConstraintLayout separate from rootView, so a subclass may pass an
   * inner header group here instead of the layout's top view.
   */
  public AbstractSearchBinding( @Nullable Object bindingComponent,
      @NonNull View rootView, @NonNull ConstraintLayout root, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull LoadingView loadingView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    super(rootView, 0, bindingComponent);
    this.root = root;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

}
