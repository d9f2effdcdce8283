/*
 * Plain holder for the gift card row views, created by inflate without data binding and exposed as
 * five final fields.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextCardHolder {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public TextCardHolder(@NonNull final ConstraintLayout headerLayout,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView valueText) {
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Inflates item_game_gift_card (a gift row: name, content and the receive action) and holds
   * its views; the row's root is the header layout.
   */
  @NonNull
  public static TextCardHolder inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent still supplies layout params. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    android.view.View root = inflater.inflate(com.dalsalor.user_component.R.layout.item_game_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fields follow this argument order: contentLayout is layout_gift_content, titleText is
    // tv_gift_action, subtitleText is tv_gift_content and valueText is tv_gift_name.
    return new TextCardHolder((ConstraintLayout) root, (ConstraintLayout) root.findViewById(com.dalsalor.user_component.R.id.layout_gift_content),
        (TextView) root.findViewById(com.dalsalor.user_component.R.id.tv_gift_action), (TextView) root.findViewById(com.dalsalor.user_component.R.id.tv_gift_content),
        (TextView) root.findViewById(com.dalsalor.user_component.R.id.tv_gift_name));
  }
}
