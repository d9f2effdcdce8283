/*
 * Marks the tapped row as selected in the host popup's account adapter and redraws the list.
 */
package app.popup;

import android.view.View;

import app.ui.adapter.FanAccountAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CouponAccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CouponAccountPopup couponHost;

    public CouponAccountItemClickListener(CouponAccountPopup host) {
        this.couponHost = host;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponAccountPopup context = couponHost;

        // 粉号账号列表
        FanAccountAdapter accountAdapter = context.accountAdapter;
        // Uses the host's adapter rather than the adapter argument; the full refresh redraws both
        // the previously selected row and the new one.
        accountAdapter.selectedPosition = position;
        accountAdapter.notifyDataSetChanged();
    }

}
