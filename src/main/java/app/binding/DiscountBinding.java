/*
 * Builds a holder for a discount layout without data binding. bind looks up six required views
 * under a given root in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. When all six are found, it returns a holder that keeps the two Group
 * and the two GameDiscountView references. The two tips TextViews must exist for bind to succeed,
 * but the holder keeps no reference to them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.common_component.widgets.text_view.GameDiscountView;
import com.dalsalor.game_component.R;

import app.util2.CompatUtils;

public final class DiscountBinding {
  @NonNull
  public final Group groupFirstDiscount;

  @NonNull
  public final Group groupSecondDiscount;

  @NonNull
  public final GameDiscountView tvFirstDiscount;

  @NonNull
  public final GameDiscountView tvSecondDiscount;

  public DiscountBinding(@NonNull Group groupFirstDiscount,
      @NonNull Group groupSecondDiscount, @NonNull GameDiscountView tvFirstDiscount,
      @NonNull GameDiscountView tvSecondDiscount) {
    this.groupFirstDiscount = groupFirstDiscount;
    this.groupSecondDiscount = groupSecondDiscount;
    this.tvFirstDiscount = tvFirstDiscount;
    this.tvSecondDiscount = tvSecondDiscount;
  }

  @NonNull
  public static DiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check stores the missing ID and breaks out of this labeled block, while the
    // success path returns from inside it, so the code after the block runs only when a view is
    // missing and id is always assigned there.
    missingId: {
      // The cast runs before the null check, so a found view of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      Group groupFirstDiscount = (Group) CompatUtils.findViewByIdRecursive(R.id.group_first_discount, rootView);
      if (groupFirstDiscount == null) {
        id = R.id.group_first_discount;
        break missingId;
      }

      Group groupSecondDiscount = (Group) CompatUtils.findViewByIdRecursive(R.id.group_second_discount, rootView);
      if (groupSecondDiscount == null) {
        id = R.id.group_second_discount;
        break missingId;
      }

      GameDiscountView tvFirstDiscount = (GameDiscountView) CompatUtils.findViewByIdRecursive(R.id.tv_first_discount, rootView);
      if (tvFirstDiscount == null) {
        id = R.id.tv_first_discount;
        break missingId;
      }

      TextView tvFirstDiscountTips = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_first_discount_tips, rootView);
      if (tvFirstDiscountTips == null) {
        id = R.id.tv_first_discount_tips;
        break missingId;
      }

      GameDiscountView tvSecondDiscount = (GameDiscountView) CompatUtils.findViewByIdRecursive(R.id.tv_second_discount, rootView);
      if (tvSecondDiscount == null) {
        id = R.id.tv_second_discount;
        break missingId;
      }

      TextView tvSecondDiscountTips = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_second_discount_tips, rootView);
      if (tvSecondDiscountTips == null) {
        id = R.id.tv_second_discount_tips;
        break missingId;
      }

      return new DiscountBinding(groupFirstDiscount, groupSecondDiscount,
          tvFirstDiscount, tvSecondDiscount);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_first_discount produces a
    // message ending in ":id/tv_first_discount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
