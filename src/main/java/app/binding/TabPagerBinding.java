/*
 * Abstract data-binding base holding a left and a right TextView and a ViewPager2. The constructor
 * stores them once, and the class adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      @NonNull final TextView leftText,
      @NonNull final TextView rightText, @NonNull final ViewPager2 pager) {
    super(_root, 0, _bindingComponent);
    this.leftText = leftText;
    this.rightText = rightText;
    this.pager = pager;
  }

}
