/*
 * Renders a staff-group message as a clickable list of consultation categories and, when the
 * categoryDialogStyle option is positive, also pops up a dialog offering the same categories. A
 * tap in the list and a tap in the dialog both reach the private onItemClick overload. That
 * overload clears the attachment's clickable flag, saves the message status and sends a human-only
 * staff request for the chosen category. The attachment's clickable and shown flags are the state
 * shared by both paths, and they are saved with the message so a later bind does not offer the
 * choice or the dialog again.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.Gravity;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.model.ConsultCategory;
import com.qiyukf.unicorn.model.SessionRequestStaffStream;
import com.qiyukf.unicorn.protocol.attach.notification.StaffGroupAttachment;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.widget.dialog.CategoryDialog;
import com.qiyukf.unicorn.widget.dialog.UnicornDialog;

import java.util.List;

public class MsgViewHolderStaffGroup extends MsgViewHolderClickableList<ConsultCategory> {

    @Override
    public List<ConsultCategory> getEntryList() {
        // Entries, header and clickability all come from the attachment, so the cast assumes every
        // message bound here carries a StaffGroupAttachment.
        return ((StaffGroupAttachment) message.getAttachment()).getCategoryList();
    }

    @Override
    public String getHeaderString() {
        return ((StaffGroupAttachment) message.getAttachment()).getMessage();
    }

    @Override
    public String getFooterString() {
        // Returns null, so no footer text is supplied for this list.
        return null;
    }

    @Override
    public boolean isClickable() {
        return ((StaffGroupAttachment) message.getAttachment()).isClickable();
    }

    @Override
    public void setItemText(TextView textView, ConsultCategory item) {
        textView.setText(item.label);
    }

    @Override
    public void onItemClick(ConsultCategory item) {
        // Passes the currently bound message to the overload that does the work.
        onItemClick(message, item);
    }

    /**
     * Takes the message as a parameter rather than reading the field, so the dialog listener acts
     * on the message it was built for even if this holder is later rebound to another message.
     */
    private void onItemClick(IMMessage message, ConsultCategory item) {
        StaffGroupAttachment attachment = (StaffGroupAttachment) message.getAttachment();
        // After the first choice the flag is false, so further taps from the list or the dialog do
        // nothing.
        if (attachment.isClickable()) {
            // reset clickable
            attachment.setClickable(false);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);

            SessionRequestStaffStream stream = new SessionRequestStaffStream(message.getSessionId());
            stream.setHumanOnly(true);
            stream.setCategory(item);
            // The request scene is the category's type, or 0 when no category is given.
            stream.setRequestStaffScenes(item != null ? item.type : 0);
            SessionManager.getInstance().requestStaff(stream);
        }
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        // Runs on every bind, and the flag checks in showStaffGroupDialog keep the dialog from
        // reappearing.
        showStaffGroupDialog(message);
    }

    private void showStaffGroupDialog(final IMMessage message) {
        YSFOptions options = UnicornImpl.getOptions();
        // A style of zero or less turns the dialog off. Style 1 centres it, and any other positive
        // value docks it at the bottom; for example, style 2 gives Gravity.BOTTOM.
        if (options.categoryDialogStyle <= 0) {
            return;
        }
        StaffGroupAttachment attachment = (StaffGroupAttachment) message.getAttachment();
        if (attachment.isClickable() && !attachment.isShown()) {
            final List<ConsultCategory> entryList = attachment.getCategoryList();
            // Labels are copied in list order, so the dialog's index `which` maps straight back to
            // entryList.get(which).
            String[] items = new String[entryList.size()];
            for (int index = 0; index < entryList.size(); index++) {
                items[index] = entryList.get(index).label;
            }
            int gravity = (options.categoryDialogStyle == 1) ? Gravity.CENTER : Gravity.BOTTOM;
            CategoryDialog dialog = new CategoryDialog(context, gravity);
            dialog.setTitle(attachment.getMessage());
            dialog.setItems(items);
            dialog.setOnClickListener(new UnicornDialog.OnClickListener() {
                @Override
                public void onClick(int which) {
                    onItemClick(message, entryList.get(which));
                }
            });
            dialog.show();
            VdsAgent.showDialog(dialog);
            // Marking the dialog as shown and saving it stops a rebind from opening it again. A
            // dismissal without a choice leaves clickable true, so the list can still be tapped.
            attachment.setShown(true);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
        }
    }
}
