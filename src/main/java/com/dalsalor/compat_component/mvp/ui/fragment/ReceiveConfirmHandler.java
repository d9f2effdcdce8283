/*
 * Turns the pending-refund check into a confirm popup anchored on the wait-pay fragment's
 * rl_father: message 0 asks plainly whether the goods were received, while message 1 shows colored
 * text warning that confirming cancels the linked refund order. Any popup already showing through
 * PopupUtils is dismissed first, so only one is open. Both callbacks read the fragment's result
 * and position when accepted.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.PopupUtils;

final class ReceiveConfirmHandler extends Handler {
    final PropTradeListWaitPayFragment fragment;
    ReceiveConfirmHandler(PropTradeListWaitPayFragment fragment) { this.fragment = fragment; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (PopupUtils.isPopupShowing()) PopupUtils.dismissPopup();
                PopupUtils.showTitlePopup(fragment.getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？", fragment.rl_father, new ConfirmReceiveCallback(ReceiveConfirmHandler.this));
                break;
            case 1:
                if (PopupUtils.isPopupShowing()) PopupUtils.dismissPopup();
                PopupUtils.showSpannedPopup(fragment.getActivity(), R.layout.pop_no_yes_prop_title, Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"), fragment.rl_father, new ConfirmReceiveRetryCallback(ReceiveConfirmHandler.this));
                break;
        }
    }
}
