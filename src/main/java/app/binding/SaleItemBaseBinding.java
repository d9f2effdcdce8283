/*
 * Abstract data-binding base that holds an AppCompatImageView and four TextViews as final
 * references, plus a DEFAULT_VALUE constant set to zero in a static block.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SaleItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull public final AppCompatImageView ivIcon;
  @NonNull public final TextView tvAccountamount;
  @NonNull public final TextView tvSalemoney;
  @NonNull public final TextView tvSaletradetitle;
  @NonNull public final TextView tvServer;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameter order is ivIcon, tvAccountamount, tvSalemoney, tvSaletradetitle, tvServer, and
   * SaleItemBinding supplies slots 1, 5, 4, 2 and 3 respectively.
   */
  public SaleItemBaseBinding(Object bindingComponent, View root,
      AppCompatImageView ivIcon, TextView tvAccountamount, TextView tvSalemoney,
      TextView tvSaletradetitle, TextView tvServer) {
    super(root, 0, bindingComponent);
    this.ivIcon = ivIcon;
    this.tvAccountamount = tvAccountamount;
    this.tvSalemoney = tvSalemoney;
    this.tvSaletradetitle = tvSaletradetitle;
    this.tvServer = tvServer;
  }
}
