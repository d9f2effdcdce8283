/*
 * A six-slot code entry. One EditText takes the keystrokes, six TextViews show one entry each, and
 * six bars under them mark progress. Typing and deletes go to a watcher and a key listener that
 * are both given this view. refresh rebuilds every slot and bar from codes, so any change to codes
 * shows only after it runs. It then tells the listener whether all six slots are filled.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.compat_component.R;

import java.util.ArrayList;

import app.popup.SixPhoneCodeWatcher;
import app.popup.SixPhoneCodeKeyListener;

/**
 * 六位数字验证码输入
 */

public class SixPhoneCode extends RelativeLayout {



    public final Context context;
    public TextView codeView1;
    public TextView codeView2;
    public TextView codeView3;
    public TextView codeView4;
    public TextView codeView5;
    public TextView codeView6;
    public View divider1;
    public View divider2;
    public View divider3;
    public View divider4;
    public View divider5;
    public View divider6;
    public EditText codeInput;

    public int lightColor;
    public int defaultColor;

    public InputMethodManager inputMethodManager;
    public OnInputListener inputListener;

    /**
     * A raw list of per-slot strings that is read back by casting each element to String; only the
     * first six are shown.
     */
    public final ArrayList codes = new ArrayList<>();

    public SixPhoneCode(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public SixPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, nothing comes from XML, so the
        // defaults given below normally apply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SixPhoneCode);
        lightColor = typedArray.getColor(R.styleable.SixPhoneCode_sixLightColor, Color.parseColor("#141C20"));
        defaultColor = typedArray.getColor(R.styleable.SixPhoneCode_sixDefaultColor, Color.parseColor("#e0e0e0"));
        // The array is recycled once the two colours are read and must not be used after this.
        typedArray.recycle();


        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflating into this attaches the layout, so every id lookup below must match
        // layout_six_phone_code.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_six_phone_code, this);
        codeView1 = (TextView) view.findViewById(R.id.tv_code1);
        codeView2 = (TextView) view.findViewById(R.id.tv_code2);
        codeView3 = (TextView) view.findViewById(R.id.tv_code3);
        codeView4 = (TextView) view.findViewById(R.id.tv_code4);
        codeView5 = (TextView) view.findViewById(R.id.tv_code5);
        codeView6 = (TextView) view.findViewById(R.id.tv_code6);
        codeInput = (EditText) view.findViewById(R.id.et_code);

        divider1 = view.findViewById(R.id.v1);
        divider2 = view.findViewById(R.id.v2);
        divider3 = view.findViewById(R.id.v3);
        divider4 = view.findViewById(R.id.v4);
        divider5 = view.findViewById(R.id.v5);
        divider6 = view.findViewById(R.id.v6);
        // Starts with the first bar highlighted, matching what refresh shows for an empty list.
        divider1.setBackgroundColor(lightColor);

        // Both handlers get this view so they can reach its state, and they are attached last,
        // after every field is set.
        codeInput.addTextChangedListener(new SixPhoneCodeWatcher(this));
        codeInput.setOnKeyListener(new SixPhoneCodeKeyListener(this));
    }

    public final void refresh() {
        // Slots past the list size get an empty string: with codes ["1","2"], slots 1 and 2 show 1
        // and 2, and slots 3 to 6 are blank.
        final String code1 = codes.size() >= 1 ? (String) codes.get(0) : "";
        final String code2 = codes.size() >= 2 ? (String) codes.get(1) : "";
        final String code3 = codes.size() >= 3 ? (String) codes.get(2) : "";
        final String code4 = codes.size() >= 4 ? (String) codes.get(3) : "";
        final String code5 = codes.size() >= 5 ? (String) codes.get(4) : "";
        final String code6 = codes.size() >= 6 ? (String) codes.get(5) : "";
        codeView1.setText(code1);
        codeView2.setText(code2);
        codeView3.setText(code3);
        codeView4.setText(code4);
        codeView5.setText(code5);
        codeView6.setText(code6);

        // 已经输入位置的 设置为默认色
        // 聚光条 设置为高亮色
        int deColor = defaultColor;
        int highColor = lightColor;

        // All bars are reset first, so at most one is highlighted after the checks below.
        divider1.setBackgroundColor(deColor);
        divider2.setBackgroundColor(deColor);
        divider3.setBackgroundColor(deColor);
        divider4.setBackgroundColor(deColor);
        divider5.setBackgroundColor(deColor);
        divider6.setBackgroundColor(deColor);

        // The lit bar marks the next empty slot, so a size of 2 lights the third bar. At a size of
        // 6 or more, no bar is lit.
        if (codes.size() == 0) {
            divider1.setBackgroundColor(highColor);
        }

        if (codes.size() == 1) {
            divider2.setBackgroundColor(highColor);
        }

        if (codes.size() == 2) {
            divider3.setBackgroundColor(highColor);
        }

        if (codes.size() == 3) {
            divider4.setBackgroundColor(highColor);
        }
        if (codes.size() == 4) {
            divider5.setBackgroundColor(highColor);
        }

        if (codes.size() == 5) {
            divider6.setBackgroundColor(highColor);
        }

        // The listener is called on every refresh, not just on change. onInputComplete fires only
        // at exactly six entries, and more than six counts as incomplete.
        if (inputListener != null) {
            if (codes.size() == 6) {
                inputListener.onInputComplete(getPhoneCode());
            } else {
                inputListener.onInputIncomplete();
            }
        }
    }

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    public String getPhoneCode() {
        // Joins every entry in order, including any past the sixth.
        StringBuilder stringBuilder = new StringBuilder();
        for (String code : (ArrayList<String>) codes) {
            stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    public interface OnInputListener {
        void onInputComplete(String code);

        void onInputIncomplete();
    }

    /**
     * 设置内容输入监听器
     *
     * @param inputListener 输入监听器，输入完成时回调
     */
    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** Focuses the hidden input and brings up the soft keyboard for it. */
    public void showKeyBoard() {
        // The input is made focusable first, since requestFocus has no effect on a view that
        // cannot take focus.
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
        inputMethodManager.showSoftInput(codeInput, InputMethodManager.SHOW_FORCED);
    }

    /** Empties all six slots. */
    public void clearCode() {
        // refresh then blanks every slot, lights the first bar and reports onInputIncomplete to
        // any listener.
        codes.clear();
        refresh();
    }
}
