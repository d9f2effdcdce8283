/*
 * A vertical LinearLayout built in code from two TextViews: the content, capped at three lines,
 * and a clickable label under it. setText resets to the collapsed state and hides the label, then
 * shows it after layout only if the text overflows. onClick flips the expanded flag, lifts or
 * restores the line cap, swaps the label text and reports the new state to the optional listener.
 */
package com.dalsalor.compat_component.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的说明文字：收起时最多显示 3 行，点击底部的“展开/收起”切换。
 */
public class ExpandableTextViewXjhui extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private final TextView contentTv;
    private final TextView toggleTv;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextViewXjhui(Context context) {
        this(context, null);
    }

    public ExpandableTextViewXjhui(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentTv = new TextView(context);
        contentTv.setTextColor(Color.parseColor("#666666"));
        contentTv.setMaxLines(COLLAPSED_LINES);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleTv = new TextView(context);
        toggleTv.setTextColor(Color.parseColor("#FF5F1C"));
        toggleTv.setGravity(Gravity.END);
        toggleTv.setText("展开");
        toggleTv.setOnClickListener(this);
        addView(toggleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * New text starts collapsed; the toggle shows only when the text needs more than 3 lines.
     */
    public void setText(CharSequence text) {
        // Resetting the flag means the first click after new text always expands, even if the
        // previous text was left open.
        expanded = false;
        contentTv.setMaxLines(COLLAPSED_LINES);
        contentTv.setText(text);
        toggleTv.setText("展开");
        // The label stays hidden unless the posted check below finds overflow, so text that fits
        // in three lines never offers a toggle.
        toggleTv.setVisibility(GONE);
        // Posting runs the check after the new text has been laid out, when getLineCount and
        // getLayout reflect it. Either test reveals the label: more than three lines, or an
        // ellipsis on the last line. A null layout skips only the second test.
        contentTv.post(() -> {
            if (contentTv.getLineCount() > COLLAPSED_LINES
                    || (contentTv.getLayout() != null && contentTv.getLayout().getEllipsisCount(contentTv.getLineCount() - 1) > 0)) {
                toggleTv.setVisibility(VISIBLE);
            }
        });
    }

    public CharSequence getText() {
        return contentTv.getText();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the cap while expanded; collapsing puts back three lines without
        // touching the text.
        contentTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleTv.setText(expanded ? "收起" : "展开");
        // The listener is called only after the view has changed, with the content TextView and
        // the state just set.
        if (listener != null) {
            listener.onExpandStateChanged(contentTv, expanded);
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
