/*
 * Renders a text message in a bubble. inflateContentView records the body's layout padding and
 * applies the custom text size; bindContentView then sets bubble and text colors by direction,
 * builds the spanned text, and finally shows or hides an action button driven by an "action"
 * object in the message's extension JSON. The order matters: setWebButtonUI runs after setStyle
 * and can replace its background, and the saved padding lets it undo the padding an earlier bind
 * set.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nim.uikit.session.emoji.MoonUtil;
import com.qiyukf.nim.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.nim.uikit.session.helper.CustomURLSpan;
import com.qiyukf.nim.uikit.session.helper.SpanUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.session.SessionHelper;
import com.qiyukf.unicorn.uicustom.UIConfigManager;

import org.json.JSONObject;

public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView bodyTextView;
    /**
     * Installed once as the body's touch listener at inflation, not per bind.
     */
    protected ClickMovementMethod clickMovementMethod = null;

    private LinearLayout llNimMessageItemTextParent;
    private TextView tvNimMessageItemUrlButton;
    private TextView tvNimMessageItemUrlLine;

    // gif图片展示控件
    protected ImageView messageItemRichGif;
    // 图片展示控件
    protected ImageView ivMessageItemRichPic;

    /**
     * Written on every bind and read by webJumpListener at click time, so a click opens the URL of
     * the message most recently bound to this holder.
     */
    private String webJumpUrl;

    /**
     * Captured from the layout before any bind changes them; setWebButtonUI restores these when a
     * message has no action, undoing the fixed 35-pixel padding set for an earlier one.
     */
    private int bodyPaddingLeft;
    private int bodyPaddingTop;
    private int bodyPaddingRight;
    private int bodyPaddingBottom;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyPaddingLeft = bodyTextView.getPaddingLeft();
        bodyPaddingTop = bodyTextView.getPaddingTop();
        bodyPaddingRight = bodyTextView.getPaddingRight();
        bodyPaddingBottom = bodyTextView.getPaddingBottom();
        tvNimMessageItemUrlButton = findViewById(R.id.tv_nim_message_item_url_button);
        llNimMessageItemTextParent = findViewById(R.id.ll_nim_message_item_text_parent);
        tvNimMessageItemUrlLine = findViewById(R.id.tv_nim_message_item_url_line);
        messageItemRichGif = (ImageView) findViewById(R.id.message_item_rich_gif);

        clickMovementMethod = ClickMovementMethod.newInstance();
        bodyTextView.setOnTouchListener(clickMovementMethod);

        ivMessageItemRichPic = (ImageView) findViewById(R.id.iv_message_item_rich_pic);

        setTextSize();
    }

    @Override
    public void bindContentView() {
        setStyle();
        setText(bodyTextView);

        setWebButtonUI();

    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    /**
     * A customized color of 0 means unset, so the default opaque black is used.
     */
    private int leftTextColor() {
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null && customization.textMsgColorLeft != 0) {
            return customization.textMsgColorLeft;
        } else {
            return 0xFF000000;
        }
    }

    private int rightTextColor() {
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null && customization.textMsgColorRight != 0) {
            return customization.textMsgColorRight;
        } else {
            return 0xFFFFFFFF;
        }
    }

    /**
     * A custom per-side link color wins; otherwise the text's current color is used, unless its
     * RGB bits are all zero, in which case the blue resource is used. Example: received text in
     * default 0xFF000000 masks to 0 and gets blue links; sent text in 0xFFFFFFFF keeps white
     * links.
     */
    private int linkColor(TextView bodyTextView) {
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null) {
            if (isReceivedMessage() && customization.hyperLinkColorLeft != 0) {
                return customization.hyperLinkColorLeft;
            }
            if (!isReceivedMessage() && customization.hyperLinkColorRight != 0) {
                return customization.hyperLinkColorRight;
            }
        }
        int color = bodyTextView.getCurrentTextColor();
        if ((color & 0xFFFFFF) == 0) {
            color = bodyTextView.getResources().getColor(R.color.ysf_text_link_color_blue);
        }

        return color;
    }

    /**
     * 设置气泡背景
     */
    private void setStyle() {
        if (isReceivedMessage()) {
            llNimMessageItemTextParent.setBackgroundResource(leftTextBgResId());
            bodyTextView.setTextColor(leftTextColor());
        } else {
            llNimMessageItemTextParent.setBackgroundResource(rightTextBgResId());
            UIConfigManager.getInstance().processStyleColor(llNimMessageItemTextParent);
            bodyTextView.setTextColor(rightTextColor());
        }
        // Called after setTextColor above, because linkColor reads the current text color.
        bodyTextView.setLinkTextColor(linkColor(bodyTextView));
    }

    private void setTextSize() {
        UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
        // Applied only when a positive size is configured; otherwise the layout's size stays.
        if (uiCustomization != null && uiCustomization.textMsgSize > 0) {

            TextView tvMsg = findViewById(R.id.nim_message_item_text_body);
            tvMsg.setTextSize(uiCustomization.textMsgSize);
        }
    }

    public int leftTextBgResId() {
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        // Any id of 0 or less falls back to the built-in left bubble drawable.
        if (customization != null && customization.msgItemBackgroundLeft > 0) {
            return customization.msgItemBackgroundLeft;
        }
        return R.drawable.ysf_msg_back_left_selector;
    }

    public int rightTextBgResId() {
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null && customization.msgItemBackgroundRight > 0) {
            return customization.msgItemBackgroundRight;
        }
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    public void setText(TextView bodyTextView) {
        SpannableString spannableString;
        // Extension type 2 parses emoticons together with @ tags for the session; otherwise custom
        // emoji content gets its own parser, and plain text only gets emoticons.
        if (SessionHelper.getExtensionType(message) == 2) {
            spannableString = MoonUtil.replaceEmoticonAndATags(context, message.getContent(), message.getSessionId());
        } else if (MoonUtil.isCustomEmojiMessage(message.getContent())) {
            // This branch receives the bodyTextView field while the result goes to the parameter;
            // bindContentView passes the field, so both are the same view there.
            spannableString = MoonUtil.replaceEmojiEmoticons(context, message.getContent(), this.bodyTextView);
        } else {
            spannableString = MoonUtil.replaceEmoticons(context, message.getContent());
        }
        // Web link spans are added last, on top of whichever emoticon result was built.
        spannableString = SpanUtil.replaceWebLinks(context, spannableString);
        bodyTextView.setText(spannableString);
    }


    /**
     * 自定义用户点击url链接按钮UI
     */
    public void setWebButtonUI() {
        JSONObject webUrl = JSONHelper.getJSONObject(message.getExtension(),
            "action");
        if (webUrl != null) {

            tvNimMessageItemUrlButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvNimMessageItemUrlButton, View.VISIBLE);
            tvNimMessageItemUrlLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvNimMessageItemUrlLine, View.VISIBLE);
            UICustomization customization = UnicornImpl.getOptions().uiCustomization;
            // With an action present, the bubble takes the left-side background whatever the
            // message direction, overriding setStyle; the default path also sets a padding of 35
            // pixels on every side.
            if (customization != null && customization.msgItemBackgroundLeft > 0) {
                llNimMessageItemTextParent.setBackgroundResource(customization.msgItemBackgroundLeft);
            } else {
                bodyTextView.setPadding(35, 35, 35, 35);
                llNimMessageItemTextParent.setBackgroundResource(R.drawable.ysf_msg_back_left_selector);
            }

            // An empty or missing label falls back to a fixed default text.
            if (!TextUtils.isEmpty(JSONHelper.getString(webUrl, "label"))) {
                tvNimMessageItemUrlButton.setText(JSONHelper.getString(webUrl, "label"));
            } else {
                tvNimMessageItemUrlButton.setText("知道了");
            }
            webJumpUrl = JSONHelper.getString(webUrl, "url");
            // Without a URL the listener is cleared, so one set by an earlier bind does not stay
            // attached.
            if (!TextUtils.isEmpty(webJumpUrl)) {
                tvNimMessageItemUrlButton.setOnClickListener(webJumpListener);
            } else {
                tvNimMessageItemUrlButton.setOnClickListener(null);
            }
        } else {
            bodyTextView.setPadding(bodyPaddingLeft, bodyPaddingTop, bodyPaddingRight, bodyPaddingBottom);
            tvNimMessageItemUrlButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvNimMessageItemUrlButton, View.GONE);
            tvNimMessageItemUrlLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvNimMessageItemUrlLine, View.GONE);
        }


    }


    /**
     * One listener per holder; it passes the current webJumpUrl and an empty third argument to
     * CustomURLSpan.onURLClick.
     */
    protected View.OnClickListener webJumpListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            CustomURLSpan.onURLClick(context, webJumpUrl,"");

        }
    };


}
