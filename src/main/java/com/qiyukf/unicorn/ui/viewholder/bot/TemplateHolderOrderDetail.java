/*
 * Renders a bot order-detail card showing label, status, recipient and address, plus an order
 * block that appears only when an order number is present. inflateContentView caches the views,
 * and bindContent fills them from the message's OrderDetailTemplate. Under the order number,
 * bindContent adds one text line per entry of the template's date list. Tapping anywhere on the
 * card passes the template's URL to the OnMessageItemClickListener in the UnicornImpl options, but
 * only when both the URL and the listener are set.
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
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;

import compat.ContextCompatHelper;

public class TemplateHolderOrderDetail extends TemplateHolderBase {

    private TextView tvLabel;
    private TextView tvState;
    private TextView tvPerson;
    private TextView tvAddress;
    private View orderContainer;
    private TextView tvOrder;
    private LinearLayout llOrder;
    private LinearLayout llMessageItemDetailParent;

    @Override
    public void bindContent() {
        final OrderDetailTemplate template = (OrderDetailTemplate) message.getAttachment();
        // A missing attachment returns before anything is set, leaving the views and the card's
        // click handler as they were.
        if(template==null){
            return;
        }
        tvLabel.setText(template.getLabel());
        tvState.setText(template.getStatus());
        tvPerson.setText(template.getUser_name());
        tvAddress.setText(template.getAddress());

        // Example: an empty or null order number hides the whole order block, and the date list is
        // then never read.
        if (!TextUtils.isEmpty(template.getOrderNo())) {
            orderContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(orderContainer, View.VISIBLE);
            tvOrder.setText(template.getOrderNo());

            // Lines are cleared before new ones are added, so binding again does not duplicate the
            // dates.
            llOrder.removeAllViews();
            for (String date : template.getDateList()) {
                // Each date line reuses the bot text layout but forces 14sp grey text and a 2 dp
                // gap above it.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, llOrder, false);
                textView.setTextSize(14);
                textView.setTextColor(ContextCompatHelper.getColor(context, R.color.ysf_grey_666666));
                textView.setText(date);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.topMargin = ScreenUtils.dp2px(2);
                llOrder.addView(textView, params);
            }
        } else {
            orderContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(orderContainer, View.GONE);
        }
        llMessageItemDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty URL makes the tap do nothing. The listener is read at click time, so a
                // listener set after binding still receives the URL.
                if(!TextUtils.isEmpty(template.getUrl())){
                    OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
                    if(listener!=null){
                        listener.onURLClicked(context,template.getUrl());
                    }
                }

            }
        });
    }

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_order_detail;
    }

    @Override
    public void inflateContentView() {
        tvLabel = (TextView) findViewById(R.id.ysf_tv_order_detail_label);
        tvState = (TextView) findViewById(R.id.ysf_tv_order_detail_status);
        tvPerson = (TextView) findViewById(R.id.ysf_tv_order_detail_person);
        tvAddress = (TextView) findViewById(R.id.ysf_tv_order_detail_address);
        orderContainer = findViewById(R.id.ysf_ll_order_detail_order_container);
        tvOrder = (TextView) findViewById(R.id.ysf_tv_order_detail_order);
        llOrder = (LinearLayout) findViewById(R.id.ysf_ll_order_detail_order_item_container);
        llMessageItemDetailParent = (LinearLayout) findViewById(R.id.ll_message_item_detail_parent);
    }
}
