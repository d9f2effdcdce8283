/*
 * Runs on demand to fill the WeChat limit views of a WxTipPopup with the single and daily amounts
 * from a quota result. tv_wechat_limit gets them as two raw lines, and tv_wechat_tip gets them
 * through the weixin_recharge_tip_limit format string. If the popup has already been dismissed,
 * nothing happens.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult;

public final class WechatLimitUpdater implements Runnable {

    public final Context context;
    public final View rootView;
    public final WxTipPopup popup;
    public final RechargePayChannelQuotaResult quotaResult;

    public WechatLimitUpdater(Context context, View rootView, RechargePayChannelQuotaResult quotaResult, WxTipPopup popup) {
        this.popup = popup;
        this.rootView = rootView;
        this.quotaResult = quotaResult;
        this.context = context;
    }

    /**
     * The isShowing check keeps a late run from writing into the views of a closed popup.
     */
    @Override
    public void run() {
        // 弹框还在显示
        if (popup.isShowing()) {
            TextView wxTipTextView = rootView.findViewById(R.id.tv_wechat_tip);

            TextView wxTipDetailText = rootView.findViewById(R.id.tv_wechat_limit);
            // The amounts are concatenated as they come from the result, with a newline between
            // the single and the daily limit.
            String quotaLimit = "单笔限额" + this.quotaResult.getWxMoney() + "\n" + "单日限额" + this.quotaResult.getWxDayMoney();

            wxTipDetailText.setText(quotaLimit);

            // The single limit is passed first and the daily limit second, matching the order of
            // the arguments in the format string.
            String tip = context.getString(R.string.weixin_recharge_tip_limit, this.quotaResult.getWxMoney(), this.quotaResult.getWxDayMoney());

            wxTipTextView.setText(tip);
        }
    }
}
