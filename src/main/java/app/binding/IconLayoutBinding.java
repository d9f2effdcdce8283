/*
 * Abstract data-binding base exposing an ImageView and its ConstraintLayout; inflate creates the
 * binding for item_banner_image_horizontal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconLayout;

  static {
    NONE = 0;
  }

  /**
   * Takes the root first and the binding component last, unlike the other bases here, so callers
   * must follow this order.
   */
  public IconLayoutBinding(@NonNull final View _root, @NonNull final ImageView icon,
      @NonNull final ConstraintLayout iconLayout, @Nullable final Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.iconLayout = iconLayout;
    this.icon = icon;
  }


    public static IconLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The library's result is cast to this type, so the binding made for that layout must
        // extend IconLayoutBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_image_horizontal, root, attachToRoot, null);
    }
}
