/*
 * Shows the event for a session closed by a human agent: the close text is rendered as HTML, with
 * a retry-connect button below it. The button's enabled state and colour come from the
 * attachment's clickReRequest flag. A click reports reRequestEvent to the adapter's listener, sets
 * that flag and saves the message, so the button appears disabled from the next bind on.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;
import com.qiyukf.unicorn.util.HtmlEx;

/**
 * 人工坐席结束会话
 */
public class MsgViewholderEventCloseSession extends MsgViewHolderEventBase {

    @Override
    public void bindContentView() {
        super.bindContentView();
        final SessionCloseAttachment sessionCloseAttachment = (SessionCloseAttachment) message.getAttachment();
        // The HTML text is laid out with a width of 202dp converted to pixels, and the session id
        // is passed along with it.
        HtmlEx.displayHtmlText(ysfTvMsgEventBaseTitle, sessionCloseAttachment.getCloseSessionText(), ScreenUtils.dp2px(202), message.getSessionId());
        // Once a re-request has been made, the button is disabled and drawn in the lighter grey.
        // Otherwise it is enabled and drawn in the darker grey.
        if (sessionCloseAttachment.isClickReRequest()) {
            ysfBtnMsgEventBase.setEnabled(false);
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_999999));
        } else {
            ysfBtnMsgEventBase.setEnabled(true);
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_666666));
        }
        ysfBtnMsgEventBase.setText(R.string.ysf_retry_connect);
        ysfBtnMsgEventBase.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener the click does nothing, and the flag stays false, so the
                // button remains enabled.
                if (getAdapter().getViewHolderClickEventListener() != null) {
                    getAdapter().getViewHolderClickEventListener().reRequestEvent();
                    // The button is not restyled here, so the disabled look appears when
                    // bindContentView runs again.
                    sessionCloseAttachment.setClickReRequest(true);
                    NIMClient.getService(MsgService.class).updateMessage(message, true);
                }
            }
        });
    }
}
