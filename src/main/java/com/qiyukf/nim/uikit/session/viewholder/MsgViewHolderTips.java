/*
 * Supplies the notification text for tip messages: a staff-assignment attachment builds its own
 * display text with the context, a session-timeout attachment gives its message, and any other
 * message falls back to its plain content.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.AssignStaffAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionTimeoutAttachment;

public class MsgViewHolderTips extends MsgViewHolderNotification {
    @Override
    public String getDisplayText() {
        MsgAttachment attachment = this.message.getAttachment();
        if (attachment instanceof AssignStaffAttachment) {
            return ((AssignStaffAttachment) attachment).getDisplayText(this.context).toString();
        }
        if (attachment instanceof SessionTimeoutAttachment) {
            return ((SessionTimeoutAttachment) attachment).getMessage();
        }
        return this.message.getContent();
    }
}
