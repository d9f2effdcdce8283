/*
 * Renders a bot logistics-tracking card with a label, a title, a timeline of transport entries, an
 * optional "more" control and an optional footer action. bindContent reads the LogisticTemplate
 * attachment from the message and fills the views that inflateContentView looked up, so
 * inflateContentView has to run first. A long list that has not been expanded shows only its first
 * entries and reveals the "more" view. Tapping "more" records the expanded state on the attachment
 * and redraws every entry, while the footer hands its action target to onClickUrl.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;

import java.util.List;

public class TemplateHolderLogistic extends TemplateHolderBase implements View.OnClickListener {

    /**
     * Number of timeline rows shown while a longer list is still collapsed.
     */
    private static final int MAX_SHOW_ITEM = 3;

    private TextView tvLabel;
    private TextView tvTitle;
    private LinearLayout llLogisticInfo;
    private View vMore;
    private View actionContainer;
    private TextView tvAction;

    // Shows the first endIndex entries; the first entry is highlighted as the latest one
    private void showItems(List<LogisticTemplate.Logistic> listLogisticList, int endIndex) {
        // Clears earlier rows so rebinding a reused holder, or expanding the list, does not stack
        // duplicates.
        llLogisticInfo.removeAllViews();
        // Clamps endIndex to the range 0 to size: asking for 3 rows of a 2-entry list draws 2, and
        // a negative value draws none.
        endIndex = Math.max(0, endIndex);
        endIndex = Math.min(listLogisticList.size(), endIndex);
        for (int i = 0; i < endIndex; i++) {
            LogisticTemplate.Logistic logistic = listLogisticList.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_logistic_item, llLogisticInfo, false);
            View vLogisticIcon = view.findViewById(R.id.ysf_iv_logistic_icon);
            View vTimeLine = view.findViewById(R.id.ysf_logistic_line);
            TextView tvLogistic = (TextView) view.findViewById(R.id.ysf_tv_logistic_transport_message);
            TextView tvTime = (TextView) view.findViewById(R.id.ysf_tv_logistic_transport_time);
            tvLogistic.setText(logistic.getLogistic());
            tvTime.setText(logistic.getTimestamp());
            vLogisticIcon.setSelected(i == 0);
            // The final drawn row gets a fixed 20dp, horizontally centred line; with endIndex 3
            // this is the row where i is 2.
            if (i == endIndex - 1) {
                vTimeLine.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(20), Gravity.CENTER_HORIZONTAL));
            }
            // Only the top row's line is pushed down by 16dp of top padding; every other row's
            // line starts at the top edge.
            vTimeLine.setPadding(0, i == 0 ? ScreenUtils.dp2px(16) : 0, 0, 0);
            tvLogistic.setSelected(i == 0);
            tvTime.setSelected(i == 0);
            llLogisticInfo.addView(view);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_logistic;
    }

    @Override
    public void inflateContentView() {
        tvLabel = (TextView) findViewById(R.id.ysf_tv_logistic_label);
        tvTitle = (TextView) findViewById(R.id.ysf_tv_logistic_title);
        llLogisticInfo = (LinearLayout) findViewById(R.id.ysf_logistic_transport_info);
        vMore = findViewById(R.id.ysf_logistic_more_layout);
        actionContainer = findViewById(R.id.ysf_bot_footer_layout);
        tvAction = (TextView) findViewById(R.id.ysf_bot_footer_text);
        vMore.setOnClickListener(this);
    }

    @Override
    public void bindContent() {
        LogisticTemplate template = (LogisticTemplate) message.getAttachment();
        tvLabel.setText(template.getLabel());
        tvTitle.setText(template.getTitle().getLabel());
        // Five entries that are not yet expanded show three rows plus "more"; exactly three
        // entries, or any list already marked complete, show everything with "more" hidden.
        if (template.getLogisticList().size() > MAX_SHOW_ITEM && !template.isShowComplete()) {
            vMore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vMore, View.VISIBLE);
            showItems(template.getLogisticList(), MAX_SHOW_ITEM);
        } else {
            vMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vMore, View.GONE);
            showItems(template.getLogisticList(), template.getLogisticList().size());
        }
        if (template.getAction() != null) {
            actionContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(actionContainer, View.VISIBLE);
            tvAction.setText(template.getAction().getP_name());
            // A new listener is set on every bind, and it reads the action target from the bound
            // template when the click happens.
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onClickUrl(template.getAction().getTarget());
                }
            });
        } else {
            actionContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionContainer, View.GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view == vMore) {
            // When template buttons can no longer be used, the user gets the invalid-message toast
            // and the list stays collapsed.
            if (!isTmpBtnIsClick()) {
                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
            } else {
                LogisticTemplate attachment = (LogisticTemplate) message.getAttachment();
                // The flag is stored on the attachment itself, so a later bindContent for this
                // message takes the full-list branch.
                attachment.setShowComplete(true);
                vMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vMore, View.GONE);
                showItems(attachment.getLogisticList(), attachment.getLogisticList().size());
            }
        }
    }
}
