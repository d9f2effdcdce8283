/*
 * Click listener that reports the tap to the GrowingIO agent and then dismisses the
 * CouponAccountPopup it was given; it is used for taps on that popup's outer layout.
 */
package app.popup;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class CouponPopupDismissListener implements View.OnClickListener {

    public final CouponAccountPopup couponPopup;

    public CouponPopupDismissListener(CouponAccountPopup couponPopup) {
        this.couponPopup = couponPopup;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        couponPopup.dismiss();
    }

}
