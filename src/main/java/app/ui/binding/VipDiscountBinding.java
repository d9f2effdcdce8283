package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.R;

/**
 * Views of the VIP discount badge: its layout and the discount text inside it.
 */
public final class VipDiscountBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutVipDiscount;
    @NonNull
    public final TextView vipDiscountText;

    private VipDiscountBinding(@NonNull ConstraintLayout layoutVipDiscount, @NonNull TextView vipDiscountText) {
        super(null, layoutVipDiscount, 0);
        this.layoutVipDiscount = layoutVipDiscount;
        this.vipDiscountText = vipDiscountText;
    }

    /**
     * Finds the badge under {@code rootView}; throws when a view is missing.
     */
    @NonNull
    public static VipDiscountBinding bind(@NonNull View rootView) {
        ConstraintLayout layout = rootView.findViewById(R.id.layout_vip_discount);
        TextView text = rootView.findViewById(R.id.tv_vip_discount);
        if (layout == null || text == null) {
            int id = layout == null ? R.id.layout_vip_discount : R.id.tv_vip_discount;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new VipDiscountBinding(layout, text);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
