/*
 * Abstract data-binding base for a layout whose one exposed view is an AppCompatImageView; inflate
 * creates the binding for item_game_topic through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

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

  @NonNull
  public static AppImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The data binding library creates the binding for item_game_topic, and the result is cast to
    // this type; no binding component is passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_topic, root, attachToRoot, null);
  }
}
