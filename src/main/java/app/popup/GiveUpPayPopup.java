/*
 * Full-screen confirmation shown when the user leaves payment. The constructor sets a title, a
 * body line from invitationCode and two buttons. The continue button closes the popup and, when
 * recharge details exist, sends a GrowingIO event; the leave button is handed to the caller's
 * listener. Taps on the backdrop are swallowed.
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

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.TrackingHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 放弃付款确认弹窗
 */
public final class GiveUpPayPopup extends PopupWindow {

    public GiveUpPayPopup(Context context, View.OnClickListener onClickListener, String invitationCode, RechargeInfoEntity rechargeInfo) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_give_up_pay, null);
        LinearLayout llParent = contentView.findViewById(R.id.ll_parent);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        tvTitle.setText("放弃付款吗？");
        // The invitationCode argument is shown as the body text as it stands.
        tvContent.setText(invitationCode);
        tvConfirm.setText("继续支付");
        tvCancel.setText("确认离开");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public final void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dismissal happens first, so the popup closes even when tracking is skipped or
                // fails.
                dismiss();

                // Without recharge details there is nothing to report, so no event is sent.
                if (rechargeInfo == null) {
                    return;
                }

                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    jsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
                    jsonObject.put("Buff_game_name", rechargeInfo.getGamename());

                    // The shared properties are added after the three game fields, into the same
                    // JSON object.
                    TrackingHelper.addCommonProperties(context, jsonObject);

                    growingIO.track("recharge_give_up_go_on_click", jsonObject);

                    LogUtils.d("GrowIO", "充值页-放弃支付弹窗-继续支付按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        tvCancel.setOnClickListener(onClickListener);
        // Consumes taps on the backdrop so that they leave the dialog open.
        llParent.setOnClickListener(new EmptyClickListener());

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }
}
