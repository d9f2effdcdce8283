/*
 * Declares the three views of the user action row (an icon, a label and their ConstraintLayout)
 * and inflates that row through the data binding library. The concrete binding for the layout
 * finds the views and passes them to the constructor, which stores them in final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractActionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionText;

  public AbstractActionBinding( @Nullable Object bindingComponent,
      @NonNull View rootView, @NonNull ImageView actionIcon, @NonNull ConstraintLayout root,
      @NonNull TextView actionText) {
    super(rootView, 0, bindingComponent);
    this.actionIcon = actionIcon;
    this.root = root;
    this.actionText = actionText;
  }

  public static final int defaultFlag = 0;


  @NonNull
  public static AbstractActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The binding generated for item_user_action must extend this class, or the cast on return
    // throws ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.user_component.R.layout.item_user_action, root, attachToRoot);
  }
}
