/*
 * Abstract data-binding base that exposes no views; subclasses such as FragmentContainerBinding
 * keep only the root and their own dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
  public BaseViewBinding(@Nullable final Object _bindingComponent, @NonNull final View _root) {
    super(_root, 0, _bindingComponent);
  }

}
