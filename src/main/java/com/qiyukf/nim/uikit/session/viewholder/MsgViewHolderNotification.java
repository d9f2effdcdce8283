/*
 * Shows a centered, avatar-less tip line holding the message content. inflateContentView applies
 * the optional tip text size and color from the UI customization once per inflated view.
 * bindContentView hides the label when the text is empty; otherwise it renders emoticon and link
 * tags and makes links clickable. Subclasses can override getDisplayText to supply other text.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qiyukf.nim.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;

public class MsgViewHolderNotification extends MsgViewHolderBase {

    private TextView notificationTextView;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_notification;
    }

    @Override
    public void inflateContentView() {
        notificationTextView = view.findViewById(R.id.ysf_message_item_notification_label);
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null) {
            // A size of 0 or less, or a color of exactly 0, counts as not customized and keeps the
            // layout's values, so a fully transparent color can't be chosen this way.
            if (customization.tipsTextSize > 0) {
                notificationTextView.setTextSize(customization.tipsTextSize);
            }

            if (customization.tipsTextColor != 0) {
                notificationTextView.setTextColor(customization.tipsTextColor);
            }
        }

    }

    @Override
    public void bindContentView() {
        // getDisplayText is called twice per bind, so an override should return the same value on
        // both calls.
        if (TextUtils.isEmpty(getDisplayText())) {
            notificationTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(notificationTextView, View.GONE);
        } else {
            notificationTextView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(notificationTextView, View.VISIBLE);
            handleTextNotification(getDisplayText());
        }
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    private void handleTextNotification(String text) {
        MoonUtil.matchEmoticonAndATags(context, notificationTextView, text, message.getSessionId());
        // The movement method is what makes the spans built by MoonUtil respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public String getDisplayText() {
        return message.getContent();
    }

}
