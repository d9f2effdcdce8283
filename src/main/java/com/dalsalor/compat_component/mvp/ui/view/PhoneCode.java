/*
 * A four-box code input built entirely in code: a row of four bordered TextViews with a
 * transparent EditText stretched over it to take the keyboard input. The EditText's text watcher
 * and key listener are handed this view and work on the shared mCodeList. showCode repaints the
 * boxes from that list and notifies onInputListener. mCodeList is the only record of the code, and
 * getPhoneCode joins its entries in order.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.popup.PhoneCodeKeyListener;
import app.popup.PhoneCodeTextWatcher;

/**
 * 四位验证码输入: a hidden input takes the typing (PhoneCodeTextWatcher moves each digit into
 * mCodeList, PhoneCodeKeyListener removes the last on delete); showCode draws the digits into four
 * boxes and tells the listener whether the code is complete.
 */
public class PhoneCode extends FrameLayout {

    /**
     * CODE_LENGTH sets how many boxes are built and the list size at which showCode reports
     * completion.
     */
    public static final int CODE_LENGTH = 4;

    /**
     * Entries are shown one per box in list order. If the list held more than four, only the first
     * four would be shown, showCode would report onInput, and getPhoneCode would still join them
     * all.
     */
    public final ArrayList<String> mCodeList = new ArrayList<>();
    public final EditText mEditText;
    public final TextView[] codeViews = new TextView[CODE_LENGTH];
    public InputMethodManager inputManager;
    public OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Density turns the dp sizes below into pixels: at density 3, the 48dp box height becomes
        // 144px, each 8dp margin 24px and the 1dp stroke 3px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(24);
            box.setTextColor(Color.BLACK);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(Math.round(density), Color.parseColor("#888888"));
            box.setBackground(frame);
            // A width of 0 with weight 1 splits the row's remaining width equally among the four
            // boxes once margins are taken out.
            LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            cell.setMargins(Math.round(8 * density), 0, Math.round(8 * density), 0);
            boxes.addView(box, cell);
            codeViews[i] = box;
        }
        // The boxes are added before the EditText, so the EditText lies on top in the FrameLayout
        // and receives taps and focus over the whole area.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background plus a hidden cursor keep the typed characters from
        // showing over the boxes, which display the digits instead.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        // Both helpers receive this view, which gives them access to mCodeList and showCode.
        mEditText.addTextChangedListener(new PhoneCodeTextWatcher(this));
        mEditText.setOnKeyListener(new PhoneCodeKeyListener(this));
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Draws the stored digits and reports a complete code, or that it is still being typed. */
    public void showCode() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the list size are set to "", so removing the last entry empties its box
            // on the next showCode.
            codeViews[i].setText(i < mCodeList.size() ? mCodeList.get(i) : "");
        }
        if (onInputListener == null) {
            return;
        }
        // Exactly four entries give onComplete with the joined code, e.g. ["1","2","3","4"] gives
        // "1234"; any other size gives onInput, including an empty list.
        if (mCodeList.size() == CODE_LENGTH) {
            onInputListener.onComplete(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    public String getPhoneCode() {
        StringBuilder builder = new StringBuilder();
        for (String code : mCodeList) {
            builder.append(code);
        }
        return builder.toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
