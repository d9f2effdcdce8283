/*
 * Binds an action-list template: a label plus one inflated button for each action. The buttons are
 * rebuilt from scratch on every bind. Button text colour and background come from the UI
 * customization when those values are non-zero, otherwise from built-in defaults. A "url" action
 * always opens its target. Any other action sends a custom text message only while isTmpBtnIsClick
 * allows it, and shows an invalid-message toast otherwise.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;

public class TemplateHolderActionList extends TemplateHolderBase {

    private TextView tvLabel;

    private LinearLayout llActionList;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_action_list;
    }

    @Override
    public void inflateContentView() {
        tvLabel = (TextView) findViewById(R.id.ysf_tv_action_list_label);
        llActionList = (LinearLayout) findViewById(R.id.ysf_ll_action_list_action_container);
    }

    @Override
    public void bindContent() {
        final ActionListTemplate attachment = (ActionListTemplate) message.getAttachment();
        tvLabel.setText(attachment.getLabel());
        // Clearing first stops a recycled holder from piling the previous message's buttons on top
        // of the new ones.
        llActionList.removeAllViews();
        for (final ActionListTemplate.Action action : attachment.getActionList()) {
            final TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, llActionList, false);
            UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
            // A value of 0 means "not customized" and selects the default colour.
            if (uiCustomization != null && uiCustomization.robotBtnTextColor != 0) {
                view.setTextColor(uiCustomization.robotBtnTextColor);
            } else {
                view.setTextColor(context.getResources().getColor(R.color.ysf_blue_5092e1));
            }

            if (uiCustomization != null && uiCustomization.robotBtnBack != 0) {
                view.setBackgroundResource(uiCustomization.robotBtnBack);
            } else {
                view.setBackgroundResource(R.drawable.ysf_btn_white_blue_bg_selector);
            }
            view.setText(action.getP_name());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // URL actions skip the isTmpBtnIsClick check, so they keep working after the
                    // template stops accepting taps.
                    if (TextUtils.equals("url", action.getType())) {
                        onClickUrl(action.getTarget());
                    } else if (isTmpBtnIsClick()) {
                        // Sends the action's target and params, with the button's displayed name
                        // as the visible text.
                        sendCustomTextMessage(action.getTarget(), action.getParams(), action.getP_name());
                    } else {
                        ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                    }
                }
            });
            // The view was inflated against llActionList, so its layout params are LinearLayout
            // params. The 15dp top margin applies to every button, including the first.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(15);
            llActionList.addView(view, layoutParams);
        }
    }
}
