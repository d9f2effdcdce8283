/*
 * Abstract data-binding base exposing one ImageView; inflate creates the binding for
 * item_apply_for_float_popup, and IconItemBinding fills icon from its tv_icon slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView icon;

  static {
    NONE = 0;
  }

  public SingleImageBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      @NonNull final ImageView icon) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
  }


    public static SingleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is passed, and the library's result is cast to this type, so that
        // layout's binding must extend SingleImageBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_apply_for_float_popup, root, attachToRoot, null);
    }
}
