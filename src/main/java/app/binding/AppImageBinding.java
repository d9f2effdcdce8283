package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with one image view; in ImageItemBinding that view is the layout root itself.
 */
public abstract class AppImageBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageView image;

  static {
    NONE = 0;
  }

  public AppImageBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      @NonNull final AppCompatImageView image) {
    super(_root, 0, _bindingComponent);
    this.image = image;
  }

}
