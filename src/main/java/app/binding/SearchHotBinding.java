/*
 * Data-binding class that maps seven slots and passes a Group, a LabelsView, the root layout and a
 * title TextView to SearchHotBaseBinding. It turns the view in slot 1 into a TextCardHolder
 * through bindNotFound. bindNotFound runs as an argument to the super call, before the object is
 * initialized, so Java requires it to be static and it can use only the raw slot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.LabelsView;
import com.dalsalor.game_component.R;

import app.util2.CompatUtils;

public final class SearchHotBinding extends SearchHotBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.layout_search_not_found, 1);
    viewIdMap.put(R.id.divider, 2);
    viewIdMap.put(R.id.tv_search_hot, 3);
    viewIdMap.put(R.id.label_search_hot, 4);
    viewIdMap.put(R.id.tv_search_recommend_title, 5);
    viewIdMap.put(R.id.group_recommend, 6);
  }

  public SearchHotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private SearchHotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 may be null, which gives a null notFoundBinding; if it is present but lacks one of
    // its three text views, construction fails with a missing-view NullPointerException.
    super(bindingComponent, root
        , (Group) bindings[6]
        , (LabelsView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , bindNotFound(bindings[1])
        , (TextView) bindings[5]
        );
    // Type checks for views that are not kept as fields
    FrameLayout divider = (FrameLayout) bindings[2];
    TextView tvSearchHot = (TextView) bindings[3];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Looks up tv_apply, tv_dont_have_want and tv_search_not_found under the given view in that
   * order; id always holds the ID of the lookup in progress, so falling out of the nested ifs
   * reports the first one not found.
   */
  @Nullable
  private static TextCardHolder bindNotFound(@Nullable Object notFoundBinding) {
    if (notFoundBinding == null) {
      return null;
    }
    View view = (View) notFoundBinding;
    // The slot must be a ConstraintLayout, and that same object is passed as both of
    // TextCardHolder's first two arguments.
    ConstraintLayout layout = (ConstraintLayout) view;
    int id = R.id.tv_apply;
    TextView tvApply = (TextView) CompatUtils.findViewByIdRecursive(id, view);
    if (tvApply != null) {
      id = R.id.tv_dont_have_want;
      TextView tvDontHaveWant = (TextView) CompatUtils.findViewByIdRecursive(id, view);
      if (tvDontHaveWant != null) {
        id = R.id.tv_search_not_found;
        TextView tvSearchNotFound = (TextView) CompatUtils.findViewByIdRecursive(id, view);
        if (tvSearchNotFound != null) {
          return new TextCardHolder(layout, layout, tvApply, tvDontHaveWant, tvSearchNotFound);
        }
      }
    }
    // For example, if tv_apply is present and tv_dont_have_want is missing, id is left at
    // tv_dont_have_want and the message names that ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
