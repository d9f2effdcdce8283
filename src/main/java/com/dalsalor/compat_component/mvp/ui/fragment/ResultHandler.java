/*
 * Turns the judge-order outcome into a confirmation popup anchored on the fragment's rl_father.
 * showJudgerOrder sends message 1 or 0. Either case first closes any popup that is already open,
 * so only one shows at a time. The chosen callback later reads the fragment's tradeResult and
 * selectedPosition.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.PopupUtils;

public final class ResultHandler extends Handler {
    public final PropTradeListFinishFragment fragment;

    public ResultHandler(PropTradeListFinishFragment propTradeListFinishFragment) {
        this.fragment = propTradeListFinishFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 1: the order still has an unfinished refund, 0: plain receipt confirmation
        int what = message.what;
        if (what != 0) {
            if (what == 1) {
                if (PopupUtils.isPopupShowing()) {
                    PopupUtils.dismissPopup();
                }
                // OK here goes to ConfirmRefundCallback, which sends the judge-order request for
                // the selected row.
                PopupUtils.showSpannedPopup(this.fragment.getActivity(), R.layout.pop_no_yes_prop_title, Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"), this.fragment.rl_father, new ConfirmRefundCallback(this));
                return;
            }
            // Messages other than 0 and 1 are ignored.
            return;
        }
        if (PopupUtils.isPopupShowing()) {
            PopupUtils.dismissPopup();
        }
        // Because it is built with this handler, ConfirmReceiptCallback takes its handler branch,
        // so OK also calls judgerOrderRequest.
        PopupUtils.showTitlePopup(this.fragment.getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？", this.fragment.rl_father, new ConfirmReceiptCallback(this));
    }
}
