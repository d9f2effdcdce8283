package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.CompatUtils;

import com.dalsalor.game_component.R;

/**
 * Plain holder for the platform tag of a recharge platform item (the VIP discount tag).
 */
public final class PlatformTagBinding {
  @NonNull
  public final ConstraintLayout layoutVipDiscount;

  @NonNull
  public final TextView tvVipDiscount;

  public PlatformTagBinding(@NonNull final ConstraintLayout layoutVipDiscount,
      @NonNull final TextView tvVipDiscount) {
    this.layoutVipDiscount = layoutVipDiscount;
    this.tvVipDiscount = tvVipDiscount;
  }

  @NonNull
  public static PlatformTagBinding bind(@NonNull final View rootView) {
    int id = R.id.layout_vip_discount;
    final ConstraintLayout layoutVipDiscount = CompatUtils.findViewByIdRecursive(id, rootView);
    if (layoutVipDiscount != null) {
      id = R.id.tv_vip_discount;
      final TextView tvVipDiscount = CompatUtils.findViewByIdRecursive(id, rootView);
      if (tvVipDiscount != null) {
        return new PlatformTagBinding(layoutVipDiscount, tvVipDiscount);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
 * Views of the platform tag row a game card includes.
    @NonNull
    public final View root;
    private PlatformTagBinding(@NonNull View root) {
        this.root = root;
    @NonNull
    public static PlatformTagBinding bind(@NonNull View root) {
        return new PlatformTagBinding(root);
}
