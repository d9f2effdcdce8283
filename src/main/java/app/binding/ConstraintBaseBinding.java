/*
 * Abstract data-binding base that keeps the layout's top ConstraintLayout as the final field
 * rootLayout and fixes DEFAULT_VALUE at zero in a static block.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ConstraintBaseBinding(Object bindingComponent, View root,
      ConstraintLayout rootLayout) {
    super(root, 0, bindingComponent);
    this.rootLayout = rootLayout;
  }
}
