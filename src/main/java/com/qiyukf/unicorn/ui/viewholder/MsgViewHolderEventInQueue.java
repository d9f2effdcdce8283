/*
 * Binds a queue notification message by rendering its content as HTML in the title and letting the
 * shared button offer a way to leave the queue. A cancelled attachment leaves the button disabled
 * and grey. Otherwise a click marks the attachment cancelled, notifies the adapter's click
 * listener and saves the message, so later binds show the cancelled state.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.notification.InQueueAttachment;
import com.qiyukf.unicorn.util.HtmlEx;

public class MsgViewHolderEventInQueue extends MsgViewHolderEventBase {

    @Override
    public void bindContentView() {
        super.bindContentView();
        final InQueueAttachment attachment = (InQueueAttachment) message.getAttachment();
        // Images in the content are capped at 202 dp, converted to pixels for the current screen.
        HtmlEx.displayHtmlText(ysfTvMsgEventBaseTitle, attachment.getContent(), ScreenUtils.dp2px(202.0F), message.getSessionId());
        ysfBtnMsgEventBase.setText(attachment.getContent());
        if(attachment.isCancel()){
            ysfBtnMsgEventBase.setEnabled(false);
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_999999));
            ysfBtnMsgEventBase.setText(context.getString(R.string.ysf_cancel_in_queue));
        } else {
            ysfBtnMsgEventBase.setEnabled(true);
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_666666));
            ysfBtnMsgEventBase.setText(context.getString(R.string.ysf_cancel_in_queue));
            ysfBtnMsgEventBase.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Without an adapter listener the click does nothing, and the attachment stays
                    // uncancelled.
                    if(getAdapter().getViewHolderClickEventListener() != null){
                        attachment.setCancel(true);
                        getAdapter().getViewHolderClickEventListener().quitQueueEvent();
                        // The message is written back after the flag is set, so the stored
                        // attachment carries it and a rebind takes the disabled branch.
                        NIMClient.getService(MsgService.class).updateMessage(message, true);

                    }
                }
            });
        }
    }
}
