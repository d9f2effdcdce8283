/*
 * Abstract data-binding base that keeps one RecyclerView as the final field list;
 * PlatformListBinding fills it from its slot 3.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  @NonNull public final RecyclerView list;

  public RecyclerBaseBinding(Object bindingComponent, View root,
      RecyclerView list) {
    super(root, 0, bindingComponent);
    this.list = list;
  }
}
