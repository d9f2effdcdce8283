/*
 * Renders a bot mixed-reply message as a label followed by one tappable row per question, and
 * turns a tap into a new bot request sent into the same session. inflateContentView looks up the
 * label and the row container once, and bindContent depends on those views being set. bindContent
 * fills them from the message's MixReplyTemplate and wires a click handler on each row. A click
 * builds a MixReplyRequestTemplate carrying a BotRequestAttachment copied from the tapped
 * question, then hands the resulting custom message to the adapter's event listener.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.MixReplyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;

import java.util.List;

/**
 * 机器人混合回复ViewHolder
 */
public class TemplateHolderMixReply extends TemplateHolderBase {

    private TextView ysfTvMixReplyLabel;
    private LinearLayout ysfLlMixReplyQuestionContainer;

    @Override
    public void bindContent() {
        final MixReplyTemplate template = (MixReplyTemplate) message.getAttachment();
        ysfTvMixReplyLabel.setText(template.getLabel());
        // Rows from an earlier bind are cleared first; without this, binding the same holder again
        // would append a second set of questions.
        ysfLlMixReplyQuestionContainer.removeAllViews();

        List<MixReplyTemplate.MixReplyQuestion> mixReplyQuestions = template.getQuestions();
        for (final MixReplyTemplate.MixReplyQuestion question : mixReplyQuestions) {
            // Inflating against the container with attachToRoot false gives the row
            // LinearLayout.LayoutParams, which the cast further down depends on.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_tv_mix_reply, ysfLlMixReplyQuestionContainer, false);
            textView.setText(question.getLabel());
            // 事件监听
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // When isTmpBtnIsClick returns false, the tap only shows a toast and nothing
                    // is sent.
                    if(!isTmpBtnIsClick()){
                        ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                        return;
                    }
                    MixReplyRequestTemplate replyRequestTemplate = new MixReplyRequestTemplate();
                    replyRequestTemplate.setLabel(question.getLabel());
                    replyRequestTemplate.setType(question.getType());
                    BotRequestAttachment attachment = new BotRequestAttachment();
                    // A null target or null params from the question is sent as an empty string;
                    // label and type are copied unchanged.
                    attachment.setTarget(question.getTarget() == null ? "" : question.getTarget());
                    attachment.setParams(question.getParams() == null ? "" : question.getParams());
                    attachment.setLabel(question.getLabel());
                    attachment.setType(question.getType());
                    attachment.setTemplate(replyRequestTemplate.getTemplate());
                    replyRequestTemplate.setAttachment(attachment);
                    // The session id is read from the holder's message field, which is qualified
                    // here because the local variable named message shadows it.
                    IMMessage message = MessageBuilder.createCustomMessage(TemplateHolderMixReply.this.message.getSessionId(), SessionTypeEnum.Ysf, replyRequestTemplate);
                    getAdapter().getEventListener().sendMessage(message);
                }
            });

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Replaces any top margin from the row layout with 0 dp, so rows sit directly under
            // one another.
            params.topMargin = ScreenUtils.dp2px(0);
            ysfLlMixReplyQuestionContainer.addView(textView, params);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_mix_reply;
    }

    @Override
    public void inflateContentView() {
        ysfTvMixReplyLabel = (TextView) findViewById(R.id.ysf_tv_mix_reply_label);
        ysfLlMixReplyQuestionContainer = (LinearLayout) findViewById(R.id.ysf_ll_mix_reply_question_container);
    }

}
