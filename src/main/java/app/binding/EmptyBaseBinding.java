/*
 * Data-binding base that holds no view fields and only forwards the component and root upward.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

  public EmptyBaseBinding(Object bindingComponent, View root) {
    super(root, 0, bindingComponent);
  }
}
