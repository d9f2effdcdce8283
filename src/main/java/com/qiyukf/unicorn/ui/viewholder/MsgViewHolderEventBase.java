/*
 * Supplies the shared layout and bubble background for event-style message cells, which hold a
 * title text, one button in a button row, and a divider. inflateContentView must run before any
 * binding, because it fills the protected view fields that subclasses read in their own
 * bindContentView after calling this version. The bubble side follows the message direction:
 * received messages get the left background and sent ones the right. Either background can be
 * replaced through the global UI customization options.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;

public abstract class MsgViewHolderEventBase extends MsgViewHolderBase {

    protected TextView ysfTvMsgEventBaseTitle;

    protected Button ysfBtnMsgEventBase;

    protected LinearLayout ysfLlMsgEventBaseBtnParent;

    protected LinearLayout ysfDividerEvaluationEventLine;


    @Override
    public int getContentResId() {
        return R.layout.ysf_msg_holder_event_base;
    }

    @Override
    public int leftBackground() {
        return super.leftBackground();
    }

    @Override
    public int rightBackground() {
        return super.rightBackground();
    }

    @Override
    public void inflateContentView() {
        ysfTvMsgEventBaseTitle = (TextView) findViewById(R.id.ysf_tv_msg_event_base_title);
        ysfBtnMsgEventBase = (Button) findViewById(R.id.ysf_btn_msg_event_base);
        ysfLlMsgEventBaseBtnParent = (LinearLayout) findViewById(R.id.ysf_ll_msg_event_base_btn_parent);
        ysfDividerEvaluationEventLine = (LinearLayout) findViewById(R.id.ysf_divider_evaluation_event_line);
        // Subclasses render HTML into the title, so touches on it are handled by
        // ClickMovementMethod instead of the default text handling.
        ysfTvMsgEventBaseTitle.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    @Override
    public void bindContentView() {
        // Chosen again on every bind, so a reused cell always matches the direction of the message
        // it now shows.
        int layoutRes = isReceivedMessage() ? leftBgResId() : rightBgResId();
        contentContainer.setBackgroundResource(layoutRes);
    }


    public int leftBgResId() {
        int msgItemBackgroundLeft = R.drawable.ysf_msg_back_left_selector;
        UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
        // The customized id is used only when customization exists and the id is positive; null
        // options or an id of 0 keep the bundled selector.
        if (uiCustomization != null && uiCustomization.msgItemBackgroundLeft > 0) {
            msgItemBackgroundLeft = uiCustomization.msgItemBackgroundLeft;
        }
        return msgItemBackgroundLeft;
    }

    public int rightBgResId() {
        int msgItemBackgroundRight = R.drawable.ysf_msg_blue_back_rigth_selector;
        UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
        // Same rule as the left side: only a positive customized id replaces the bundled drawable.
        if (uiCustomization != null && uiCustomization.msgItemBackgroundRight > 0) {
            msgItemBackgroundRight = uiCustomization.msgItemBackgroundRight;
        }
        return msgItemBackgroundRight;
    }
}
