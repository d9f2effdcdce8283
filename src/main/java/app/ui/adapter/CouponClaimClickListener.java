/*
 * Handles a tap on a coupon row's claim text. After the GrowingIO report, and only when the owning
 * CouponListAdapter has a non-null callback, it passes the bound coupon's id, name and type to
 * onClaim, along with a threshold code.
 */
package app.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.CouponListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class CouponClaimClickListener implements View.OnClickListener {

    public final CouponListAdapter adapter;
    public final CouponListResult.DataListBean bean;

    public CouponClaimClickListener(CouponListAdapter adapter, CouponListResult.DataListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        CouponListAdapter.CouponClaimCallback callback = adapter.callback;
        if (callback != null) {
            CouponListResult.DataListBean b = bean;
            int id = b.getCouponId();
            int type = b.getCouponType();
            String name = b.getCouponName();
            // isThreshold 0 gives 2 and any other value gives 1. For example, a coupon with
            // isThreshold 1 is sent as 1 in onClaim's last parameter.
            int threshold = b.getIsThreshold() == 0 ? 2 : 1;
            callback.onClaim(id, name, type, threshold);
        }
    }
}
