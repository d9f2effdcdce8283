/*
 * Builds a bot message made of mixed parts, adding one child view per item of the MixTemplate
 * attachment, in list order, to a vertical container. Each item becomes an image that opens a
 * preview, a styled button, link or phone entry, HTML rich text, or plain text. Button items send
 * a custom text message with their target and params, but only while template buttons are
 * clickable. Link and phone items pass their target to onClickUrl, and every item after the first
 * gets a 10dp top margin.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.nim.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;
import com.qiyukf.unicorn.uicustom.UIConfigManager;
import com.qiyukf.unicorn.uicustom.UIConfigUtil;
import com.qiyukf.unicorn.util.HtmlEx;

import java.util.ArrayList;

public class TemplateHolderMix extends TemplateHolderBase {

    private LinearLayout mixContainer;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_mix;
    }

    @Override
    public void inflateContentView() {
        mixContainer = (LinearLayout) findViewById(R.id.ysf_message_mix_container);
    }

    @Override
    public void bindContent() {
        // Drops views from an earlier bind so a reused holder does not repeat items.
        mixContainer.removeAllViews();
        MixTemplate attachment = (MixTemplate) message.getAttachment();
        for (int i = 0; i < attachment.getMixItemList().size(); i++) {
            final MixTemplate.MixItem mixItem = (MixTemplate.MixItem) attachment.getMixItemList().get(i);
            View view;
            if (mixItem.isImage()) {
                view = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_image, mixContainer, false);
                ImageLoaderKit.displayImage(mixItem.getImage(), (ImageView) view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The preview gets a one-element list holding this image, opened at index
                        // 0.
                        ArrayList<String> images = new ArrayList<>(1);
                        images.add(mixItem.getImage());
                        UrlImagePreviewActivity.start(context, images, 0);
                    }
                });
            } else if (mixItem.isButton() || mixItem.isLink() || mixItem.isTel()) {
                view = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button, mixContainer, false);
                UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
                // Text colour uses the app's robotBtnTextColor when it is set to a nonzero value,
                // and falls back to the white resource otherwise.
                if (uiCustomization != null && uiCustomization.robotBtnTextColor != 0) {
                    ((TextView) view).setTextColor(uiCustomization.robotBtnTextColor);
                } else {
                    ((TextView) view).setTextColor(context.getResources().getColor(R.color.ysf_white));
                }
                // Background priority: the remote theme colour when UI customisation is on and the
                // layout supplies a background, then the app's robotBtnBack, then the default
                // button drawable.
                if (UIConfigManager.getInstance().isOpenUICustom() && view.getBackground() != null) {
                    view.setBackgroundDrawable(UIConfigUtil.getThemeBtnBack(UIConfigManager.getInstance().getCompanySettingResponse().getDialogColor()));
                } else if (uiCustomization != null && uiCustomization.robotBtnBack != 0) {
                    view.setBackgroundResource(uiCustomization.robotBtnBack);
                } else {
                    view.setBackgroundResource(R.drawable.ysf_evaluator_btn_first_bg);
                }
                ((TextView) view).setText(mixItem.getLabel());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Only true buttons are gated here; link and phone items go straight to
                        // onClickUrl.
                        if (mixItem.isButton()) {
                            if (!isTmpBtnIsClick()) {
                                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                                return;
                            }
                            sendCustomTextMessage(mixItem.getTarget(), mixItem.getParams(), mixItem.getLabel());
                        } else {
                            onClickUrl(mixItem.getTarget());
                        }
                    }
                });
                // The enabled state is fixed at bind time from isTmpBtnIsClick and applies to
                // buttons, links and phone entries alike.
                if (isTmpBtnIsClick()) {
                    view.setEnabled(true);
                } else {
                    view.setEnabled(false);
                }
            } else if (mixItem.isRichText()) {
                view = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, mixContainer, false);
                // The rich-image width limit comes from a dimension resource and is passed to
                // HtmlEx together with the session id.
                int maxImageWidth = (int) view.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
                HtmlEx.displayHtmlText((TextView) view, mixItem.getLabel(), maxImageWidth, message.getSessionId());
                // This touch listener lets taps reach the spans inside the rendered HTML.
                view.setOnTouchListener(ClickMovementMethod.newInstance());
            } else {
                // Any other item type is shown as its plain label.
                view = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, mixContainer, false);
                ((TextView) view).setText(mixItem.getLabel());
            }
            // The cast holds because inflating with mixContainer as the parent, without attaching,
            // gives the view LinearLayout params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // With three items, the items at i 1 and 2 get the 10dp gap above them and the first
            // sits flush.
            if (i > 0) {
                lp.setMargins(0, ScreenUtils.dp2px(10), 0, 0);
            }
            mixContainer.addView(view);
        }
    }
}
