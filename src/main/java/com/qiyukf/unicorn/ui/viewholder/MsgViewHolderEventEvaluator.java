/*
 * Binds an evaluation message by rendering its display text as HTML in the title and turning the
 * shared button into the entry point for rating the session. The button's label, colors and
 * visibility follow the attachment state in a fixed order: already evaluated, evaluated before, or
 * not yet evaluated. A clicked-evaluation flag is checked afterwards and overrides that choice by
 * disabling the button. A click first checks a per-session time limit read from preferences, then
 * hands off to the first registered listener, or else to the session's default evaluation dialog.
 * generateEntry copies the attachment and its config into the entry passed to the public API
 * listener.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.unicorn.Evaluation;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOpenEntry;
import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.model.CompanySettingResponse;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.uicustom.UIConfigManager;
import com.qiyukf.unicorn.uicustom.UIConfigUtil;
import com.qiyukf.unicorn.util.HtmlEx;

public class MsgViewHolderEventEvaluator extends MsgViewHolderEventBase {

    private EvaluationAttachment evaluationAttachment;

    @Override
    public void bindContentView() {
        super.bindContentView();
        evaluationAttachment = (EvaluationAttachment) message.getAttachment();
        final EvaluationConfig evaluationConfig = evaluationAttachment.getEvaluationConfig();
        // The dimension resource is read in pixels and caps the width of inline images in the HTML
        // text.
        int maxImageWidth = (int) context.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
        HtmlEx.displayHtmlText(ysfTvMsgEventBaseTitle, evaluationAttachment.getDisplayText(context).toString(), maxImageWidth, message.getSessionId());

        // The button and divider are made visible on every bind, so a reused cell that hid them
        // for an earlier message shows them again.
        ysfBtnMsgEventBase.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ysfBtnMsgEventBase, View.VISIBLE);
        ysfDividerEvaluationEventLine.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ysfDividerEvaluationEventLine, View.VISIBLE);
        if (evaluationAttachment.isEvaluated()) {
            //未开启多次评价则隐藏按钮
            if (!evaluationAttachment.isOpenMultiEvaluator()) {
                ysfBtnMsgEventBase.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ysfBtnMsgEventBase, View.GONE);
                ysfDividerEvaluationEventLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ysfDividerEvaluationEventLine, View.GONE);
            }
            ysfBtnMsgEventBase.setText("修改评价");
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_666666));
            ysfBtnMsgEventBase.setBackgroundResource(R.drawable.ysf_holder_event_btn_bg);
        } else if (evaluationAttachment.getEvaluationTimes() > 0) {
            ysfBtnMsgEventBase.setText("再次评价");
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_666666));
            ysfBtnMsgEventBase.setBackgroundResource(R.drawable.ysf_holder_event_btn_bg);
        } else {

            // In UI custom mode, the first-time button background is built from the company's
            // dialog color instead of the bundled drawable.
            if (UIConfigManager.getInstance().isOpenUICustom()) {
                CompanySettingResponse companySettingResponse = UIConfigManager.getInstance().getCompanySettingResponse();
                Drawable drawable = UIConfigUtil.getThemeBtnBack(companySettingResponse.getDialogColor());
                ysfBtnMsgEventBase.setBackgroundDrawable(drawable);
            } else {
                ysfBtnMsgEventBase.setBackgroundResource(R.drawable.ysf_evaluator_btn_first_bg);
            }
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_white));
            ysfBtnMsgEventBase.setText("立即评价");
        }

        //评价消息点击
        if (evaluationAttachment.isClickEvaluator()) {
            // This runs after the state branches, so it overrides whichever label and color they
            // chose and also blocks clicks.
            ysfBtnMsgEventBase.setEnabled(false);
            ysfBtnMsgEventBase.setTextColor(context.getResources().getColor(R.color.ysf_grey_999999));
            ysfBtnMsgEventBase.setText("已评价");
        } else {
            ysfBtnMsgEventBase.setEnabled(true);
        }

        // The value is read once at bind time and captured by the listener; a value of 0 turns the
        // time limit off.
        final long expiredTime = UnicornPreferences.getMultiEvaluationTime(String.valueOf(evaluationAttachment.getSessionId()));
        ysfBtnMsgEventBase.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (expiredTime != 0) {
                    //判断是否超时
                    long nowTime = System.currentTimeMillis();
                    // The timeout is in minutes. For example, a timeout of 30 allows clicks until
                    // expiredTime plus 1,800,000 ms; at or after that moment a toast is shown and
                    // nothing opens.
                    if (nowTime >= expiredTime + evaluationConfig.getEvaluationTimeout() * 60L * 1000L) {
                        ToastUtil.showToast(R.string.ysf_evaluation_time_out);
                        return;
                    }
                }

                // Listeners are tried in order: the Evaluation listener gets the raw message, else
                // the EvaluationApi listener gets a built entry plus context, else the built-in
                // dialog opens.
                if (Evaluation.getInstance().getOnEvaluationEventListener() != null) {
                    Evaluation.getInstance().getOnEvaluationEventListener().onEvaluationMessageClick(message);

                } else if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
                    EvaluationApi.getInstance().getOnEvaluationEventListener().onEvaluationMessageClick(generateEntry(evaluationAttachment), context);

                } else {
                    SessionManager.getInstance().getEvaluationManager().showEvaluationDialog(context, message);
                }
            }
        });
    }

    /**
     * A new entry is built on each call; exchange holds the message's session id, while sessionId
     * holds the attachment's own id.
     */
    private EvaluationOpenEntry generateEntry(EvaluationAttachment evaluationAttachment) {
        EvaluationOpenEntry entry = new EvaluationOpenEntry();
        entry.setEvaluationEntryList(evaluationAttachment.getEvaluationConfig().getEvaluationEntryList());
        entry.setExchange(message.getSessionId());
        entry.setLastRemark(evaluationAttachment.getRemarks());
        entry.setLastSource(evaluationAttachment.getEvaluation());
        entry.setSessionId(evaluationAttachment.getSessionId());
        entry.setTitle(evaluationAttachment.getEvaluationConfig().getTitle());
        entry.setType(evaluationAttachment.getEvaluationConfig().getType());
        entry.setResolvedEnabled(evaluationAttachment.getEvaluationConfig().getResolvedEnabled());
        entry.setResolvedRequired(evaluationAttachment.getEvaluationConfig().getResolvedRequired());
        return entry;
    }
}
