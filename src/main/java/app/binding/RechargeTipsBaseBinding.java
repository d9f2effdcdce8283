/*
 * Abstract data-binding base that holds a tips Group, a close ImageView, a RecyclerView and a
 * title TextView as final references set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RechargeTipsBaseBinding extends ViewDataBinding {
  @NonNull public final Group groupTips;
  @NonNull public final ImageView ivTipsClose;
  @NonNull public final RecyclerView rvPlatform;
  @NonNull public final TextView tvTitle;

  /**
   * RechargeTipsBinding passes its slots 6, 5, 9 and 8, in that order, to these four parameters.
   */
  public RechargeTipsBaseBinding(Object bindingComponent, View root,
      Group groupTips, ImageView ivTipsClose, RecyclerView rvPlatform, TextView tvTitle) {
    super(root, 0, bindingComponent);
    this.groupTips = groupTips;
    this.ivTipsClose = ivTipsClose;
    this.rvPlatform = rvPlatform;
    this.tvTitle = tvTitle;
  }
}
