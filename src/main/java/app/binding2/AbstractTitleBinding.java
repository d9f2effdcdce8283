/*
 * Declares a title row, a text view and its ConstraintLayout, and inflates it from
 * item_user_action_title through the data binding library, which builds the concrete binding for
 * that layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public AbstractTitleBinding( @Nullable Object bindingComponent,
      @NonNull View rootView, @NonNull ConstraintLayout root, @NonNull TextView title) {
    super(rootView, 0, bindingComponent);
    this.root = root;
    this.title = title;
  }

  public static final int defaultFlag = 0;


  @NonNull
  public static AbstractTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to the given parent at once; with false the parent
    // only supplies layout params.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.user_component.R.layout.item_user_action_title, root, attachToRoot);
  }
}
