/*
 * Static helpers that publish SDK events: each method passes a fixed "Service/observeX" key and
 * one payload object to InvocationManager.notify. Nothing is stored here. The two
 * notifyRecentContact overloads share one key, so listeners on that key get a list from either
 * one. notifyAttachmentProgress builds its payload from its three arguments instead of taking a
 * model object.
 */
package com.qiyukf.nimlib.invocation;

import com.qiyukf.nimlib.biz.OnlineClientImpl;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.msg.model.SystemMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.RecentContactImpl;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenter {

    public static void notifyOnlineStatus(StatusCode code) {
        InvocationManager.notify("AuthServiceObserver/observeOnlineStatus", code);
    }

    public static void notifyOtherClients(List<OnlineClientImpl> clients) {
        InvocationManager.notify("AuthServiceObserver/observeOtherClients", clients);
    }

    public static void notifyRecentContact(List<RecentContactImpl> contacts) {
        InvocationManager.notify("MsgServiceObserve/observeRecentContact", contacts);
    }

    /**
     * A null contact is dropped and no event is sent. Otherwise the contact is wrapped in a
     * one-element list, so observers of this key get the same List shape as they do from the bulk
     * overload.
     */
    public static void notifyRecentContact(final RecentContact contact) {
        if (contact == null) {
            return;
        }
        List<RecentContact> contacts = new ArrayList<>();
        contacts.add(contact);
        InvocationManager.notify("MsgServiceObserve/observeRecentContact", contacts);
    }

    /**
     * Unlike the add and update path, the deleted contact is sent on its own rather than in a
     * list.
     */
    public static void notifyRecentContactDeleted(RecentContact contact) {
        InvocationManager.notify("MsgServiceObserve/observeRecentContactDeleted", contact);
    }

    public static void notifyReceiveMessage(List<IMMessageImpl> messages) {
        InvocationManager.notify("MsgServiceObserve/observeReceiveMessage", messages);
    }

    /**
     * The progress is sent as one AttachmentProgress value that holds the message id together with
     * the transferred and total counts, for example 512 of 2048.
     */
    public static void notifyAttachmentProgress(String msgId, long transferred, long total) {
        InvocationManager.notify("MsgServiceObserve/observeAttachmentProgress",
                new AttachmentProgress(msgId, transferred, total));
    }

    public static void notifyMsgStatus(IMMessage message) {
        InvocationManager.notify("MsgServiceObserve/observeMsgStatus", message);
    }

    /**
     * The int is boxed to an Integer, so observers receive an Integer object rather than a
     * primitive.
     */
    public static void notifySystemMsgUnreadCount(int unreadCount) {
        InvocationManager.notify("SystemMessageObserver/observeUnreadCountChange", unreadCount);
    }

    public static void notifyReceiveSystemMsg(SystemMessage message) {
        InvocationManager.notify("SystemMessageObserver/observeReceiveSystemMsg", message);
    }

    public static void notifyCustomNotification(CustomNotification notification) {
        InvocationManager.notify("MsgServiceObserve/observeCustomNotification", notification);
    }
}
