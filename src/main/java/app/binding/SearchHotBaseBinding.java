/*
 * Abstract data-binding base that holds a Group, a LabelsView, the root ConstraintLayout, a title
 * TextView and an optional TextCardHolder, and offers a static inflate helper.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.LabelsView;

public abstract class SearchHotBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull public final Group groupRecommend;
  @NonNull public final LabelsView labelSearchHot;
  @NonNull public final ConstraintLayout rootLayout;
  /**
   * This is the only nullable field: SearchHotBinding sets it to null when its slot 1 is empty.
   */
  @Nullable public final TextCardHolder notFoundBinding;
  @NonNull public final TextView tvSearchRecommendTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public SearchHotBaseBinding(Object bindingComponent, View root,
      Group groupRecommend, LabelsView labelSearchHot, ConstraintLayout rootLayout,
      TextCardHolder notFoundBinding, TextView tvSearchRecommendTitle) {
    super(root, 0, bindingComponent);
    this.groupRecommend = groupRecommend;
    this.labelSearchHot = labelSearchHot;
    this.rootLayout = rootLayout;
    this.notFoundBinding = notFoundBinding;
    this.tvSearchRecommendTitle = tvSearchRecommendTitle;
  }

    /**
     * inflateInternal inflates item_search_result_separator with a null binding component, and the
     * result type is inferred from the return type, so a caller gets ClassCastException if the
     * library maps that layout to an unrelated binding class.
     */
    public static SearchHotBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.dalsalor.game_component.R.layout.item_search_result_separator, root, attachToRoot, null);
    }
}
