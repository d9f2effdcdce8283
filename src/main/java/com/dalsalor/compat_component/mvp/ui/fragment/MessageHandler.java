/*
 * Turns message codes posted by the wait-delivery fragment into confirmation popups. Code 0 shows
 * a plain titled yes/no popup, and code 1 shows a popup whose title is built from coloured HTML
 * fragments. Each popup's callback gets this handler, so it can later reach the fragment's loaded
 * result, selected position and presenter.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.PopupUtils;

public final class MessageHandler extends Handler {
    /**
     * Popups open on this fragment's activity and are anchored to its rl_father view; the
     * callbacks read fragment state back through this field.
     */
    public final PropTradeListWaitDeliveryFragment fragment;

    /**
     * The no-argument Handler binds to the looper of the thread that builds it, which is the
     * thread constructing the fragment, because the fragment creates this handler in a field
     * initializer.
     */
    public MessageHandler(PropTradeListWaitDeliveryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // An open popup is dismissed first, so only one confirmation popup shows at a
                // time.
                if (PopupUtils.isPopupShowing()) {
                    PopupUtils.dismissPopup();
                }
                PopupUtils.showTitlePopup(fragment.getActivity(), R.layout.pop_no_yes_title
                        , "是否确认已收货？"
                        , fragment.rl_father
                        , new ConfirmReceiptCallback(this));
                break;
            case 1:
                if (PopupUtils.isPopupShowing()) {
                    PopupUtils.dismissPopup();
                }
               //@formatter:off
                PopupUtils.showSpannedPopup(fragment.getActivity()
                                     , R.layout.pop_no_yes_prop_title,
                        Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>")
                            , fragment.rl_father
                            , new ReturnRefundCallback(this));
                //@formatter:on
                break;
            // Other codes are ignored.
            default:
                break;
        }
    }
}
