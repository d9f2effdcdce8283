/*
 * Abstract data-binding base that holds rootLayout, tvLevel, tvMoney and tvVipMoney as final
 * references set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LevelMoneyBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final TextView tvLevel;
  @NonNull public final TextView tvMoney;
  @NonNull public final TextView tvVipMoney;

  static {
    DEFAULT_VALUE = 0;
  }

  public LevelMoneyBaseBinding(Object bindingComponent, View root,
      ConstraintLayout rootLayout, TextView tvLevel, TextView tvMoney, TextView tvVipMoney) {
    super(root, 0, bindingComponent);
    this.rootLayout = rootLayout;
    this.tvLevel = tvLevel;
    this.tvMoney = tvMoney;
    this.tvVipMoney = tvVipMoney;
  }
}
