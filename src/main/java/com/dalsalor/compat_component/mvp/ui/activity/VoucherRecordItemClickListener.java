/*
 * Handles taps on three child views of a voucher purchase record row. One opens recharge for that
 * game, one copies the order id, and one buys the same coupon again and sends an analytics event.
 * All record data comes from activity.adapter at the tapped position.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

public final class VoucherRecordItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VoucherRecordActivity activity;
    public VoucherRecordItemClickListener(VoucherRecordActivity activity) { this.activity = activity; }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // bt_right opens RechargeActivity with sourceType 9. It also passes a RechargeInfoEntity
        // holding only the record's pfgameId and platformId, serialized under "recharge_info".
        if (view.getId() == R.id.bt_right) {
            Intent intent = new Intent(activity, RechargeActivity.class);
            intent.putExtra("sourceType", 9);
            Bundle bundle = new Bundle();
            RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
            rechargeInfoEntity.setPfgameId(activity.adapter.getData().get(position).getPfgameId());
            rechargeInfoEntity.setPlatformId(activity.adapter.getData().get(position).getPlatformId());
            bundle.putSerializable("recharge_info", rechargeInfoEntity);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.tv_copy) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setText(activity.adapter.getData().get(position).getOrderId());
            ToastUtils.show(Toast.LENGTH_SHORT, "已复制", activity.getApplicationContext());
        } else if (view.getId() == R.id.tv_again) {
            // A couponId of 0 returns before navigation, so no screen opens and no tracking event
            // is sent.
            if (activity.adapter.getData().get(position).getCouponId() == 0) return;
            // The coupon id goes to BuyVoucherConfirmActivity as the extra "couponId".
            Intent intent = new Intent(activity, BuyVoucherConfirmActivity.class);
            intent.putExtra("couponId", activity.adapter.getData().get(position).getCouponId());
            // The activity is started before the tracking block, so an analytics failure cannot
            // stop the navigation.
            activity.startActivity(intent);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject extra = new JSONObject();
            // The extra JSON first gets the common properties from TrackingHelper, then the
            // coupon's name and id.
            TrackingHelper.addCommonProperties(activity, extra);
            try {
                extra.put("Buff_coupon_name", activity.adapter.getData().get(position).getCouponName());
                extra.put("Buff_coupons_id", activity.adapter.getData().get(position).getCouponId());
                // The event name is buy_coupon_record_again_click. If building the JSON fails, the
                // JSONException is printed and the event is not sent.
                growingIO.track("buy_coupon_record_again_click", extra);
                LogUtils.d("GrowIO", "购券流程-购券记录-再次抢购按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
