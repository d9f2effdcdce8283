/*
 * Abstract data-binding base pairing a LoadingView with a RecyclerView; VipTableBinding supplies
 * both from its mapped slots, and this base only stores them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common_component.widgets.LoadingView;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public LoadingRecyclerBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      @NonNull final LoadingView loadingView,
      @NonNull final RecyclerView recyclerView) {
    // Passes 0 as the middle argument, as the other bases without a child binding do.
    super(_root, 0, _bindingComponent);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

}
