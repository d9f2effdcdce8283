/*
 * Shows a confirm-or-cancel popup whose title, content and button labels come from the caller. An
 * empty string keeps the layout's text, except for content, whose view is hidden when it is empty.
 * Confirm goes straight to the caller's buyClickListener, so closing after confirm is up to that
 * listener. Cancel dismisses and may send a "buy_coupon_giveup_pay_goon_click" tracking event with
 * the coupon name and id.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

/**
 * 购买页-放弃支付弹框
 */

public final class GiveUpPayPopup2 extends PopupWindow {
    /**
     * couponId and couponName are used only in the cancel handler, and only to decide whether to
     * send the tracking event and what it carries.
     */
    public GiveUpPayPopup2(Context context, View.OnClickListener buyClickListener, String title, String content, String confirmStr, String cancelStr, int couponId, String couponName) {
        super();
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_give_up_pay, null);
        LinearLayout parent = convertView.findViewById(R.id.ll_parent);

        TextView tv_content = convertView.findViewById(R.id.tv_content);
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        TextView tv_confirm = convertView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = convertView.findViewById(R.id.tv_cancel);

        // Not wrapped, so this class neither dismisses nor tracks on confirm.
        tv_confirm.setOnClickListener(buyClickListener);
        if (!StringUtil.isEmpty(title)) {
            tv_title.setText(title);
        }
        // The content view is hidden when there is no content text and shown otherwise.
        if (!StringUtil.isEmpty(content)) {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_content, View.GONE);
        }
        if (!StringUtil.isEmpty(confirmStr)) {
            tv_confirm.setText(confirmStr);
        }
        if (!StringUtil.isEmpty(cancelStr)) {
            tv_cancel.setText(cancelStr);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismisses before tracking, so the window closes even if building the event
                // fails.
                dismiss();
                //埋点
                if (couponId != 0 && !StringUtil.isEmpty(couponName)) {
                    AbstractGrowingIO abstractGrowingIO = AbstractGrowingIO.getInstance();
                    JSONObject attributesObject = new JSONObject();
                    // The common properties are added first, and the coupon name and id go in
                    // after them.
                    TrackingHelper.addCommonProperties(context, attributesObject);
                    try {
                        attributesObject.put("Buff_coupon_name", couponName);
                        attributesObject.put("Buff_coupons_id", couponId);

                        // 用户触发的事件
                        abstractGrowingIO.track("buy_coupon_giveup_pay_goon_click", attributesObject);
                        LogUtils.d("GrowIO", "购券流程-购买页-放弃支付弹窗-继续支付按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // 设置弹出窗体的View
        this.setContentView(convertView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation);
    }
}
