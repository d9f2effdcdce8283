/*
 * Plain holder that keeps one discount text widget for callers to reach directly; it does no
 * lookup or binding.
 */
package app.binding2;

import com.dalsalor.common_component.widgets.text_view.GameDiscountView;

public final class DiscountViewBinding {

    public final GameDiscountView discountView;

    public DiscountViewBinding(GameDiscountView discountView) {
        this.discountView = discountView;
    }
}
