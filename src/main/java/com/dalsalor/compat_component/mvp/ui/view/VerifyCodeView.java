/*
 * A four-character code input. An EditText with a hidden cursor holds the text, and four TextViews
 * with bars under them display it. All syncing happens in VerifyCodeTextWatcher, which writes
 * editContent and calls inputCompleteListener. This class only inflates the layout, collects the
 * views and exposes them to the watcher.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.compat_component.R;

public class VerifyCodeView extends RelativeLayout {
    public static final int DEFAULT_INDEX = 0;

    public final EditText editText;
    public final TextView[] codeViews;
    public final View[] dividerViews;

    /**
     * Null until the first edit, so getEditContent returns null before any text changes.
     */
    public String editContent;
    public InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the lookups below, which search the inflated view_verify_code layout.
        View.inflate(context, R.layout.view_verify_code, this);

        // 初始化verifyCodeViews
        codeViews = new TextView[4];
        codeViews[DEFAULT_INDEX] = (TextView) findViewById(R.id.tv_0);
        codeViews[1] = (TextView) findViewById(R.id.tv_1);
        codeViews[2] = (TextView) findViewById(R.id.tv_2);
        codeViews[3] = (TextView) findViewById(R.id.tv_3);

        dividerViews = new View[4];
        dividerViews[DEFAULT_INDEX] = findViewById(R.id.v_0);
        dividerViews[1] = findViewById(R.id.v_1);
        dividerViews[2] = findViewById(R.id.v_2);
        dividerViews[3] = findViewById(R.id.v_3);

        // 初始化输入框
        editText = (EditText) findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);

        // 监听输入
        editText.addTextChangedListener(new VerifyCodeTextWatcher(this));
    }

    /**
     * 获取输入内容
     *
     * @return 返回输入内容
     */
    public String getEditContent() {
        return editContent;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * onInputComplete fires on every edit while the text has four or more characters, not just
     * once.
     */
    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }
}
