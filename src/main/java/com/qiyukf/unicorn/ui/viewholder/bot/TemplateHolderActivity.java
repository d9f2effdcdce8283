/*
 * Binds an activity template: an optional image, the content text, and one action button whose
 * click opens the action's URL through onClickUrl. The image view is shown only when an image
 * address is present and is hidden otherwise. Hiding it keeps a recycled holder from showing a
 * previous message's picture.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;

public class TemplateHolderActivity extends TemplateHolderBase {

    private ImageView imageView;

    private TextView tvLabel;

    private TextView btnAction;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_activity;
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) findViewById(R.id.ysf_iv_activity_img);
        tvLabel = (TextView) findViewById(R.id.ysf_tv_activity_label);
        btnAction = (TextView) findViewById(R.id.ysf_btn_activity_action);
    }

    @Override
    public void bindContent() {

        final ActivityTemplate template = (ActivityTemplate) message.getAttachment();
        if (!TextUtils.isEmpty(template.getImg())) {
            imageView.setVisibility(View.VISIBLE);
            // The image is bounded by the bubble's maximum width and a 92dp height.
            int maxWidth = (int) context.getResources().getDimension(R.dimen.ysf_bubble_max_width);
            int maxHeight = (int) ScreenUtils.dp2px(92);
            ImageLoaderKit.displayImage(template.getImg(), imageView, maxWidth, maxHeight);
        } else {
            imageView.setVisibility(View.GONE);
        }
        tvLabel.setText(template.getContent());
        btnAction.setText(template.getAction().getLabel());
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Reads the URL from the template captured at bind time, not from whatever message
                // the holder holds when the click happens.
                onClickUrl(template.getAction().getUrl());
            }
        });
    }
}
