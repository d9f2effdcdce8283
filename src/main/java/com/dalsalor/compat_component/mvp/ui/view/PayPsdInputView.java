/*
 * A six-digit numeric password field that paints its own picture instead of showing the text. The
 * constructor caps input at MAX_COUNT and makes the text and background transparent. onDraw draws
 * six cells and one dot per typed character. onTextChanged passes every change to
 * onPayPsdChangeListener. At exactly MAX_COUNT characters it notifies passwordListener, then
 * inputCallBack, then payPsdInputCallBack. comparePassword is shared state: the two-argument
 * setComparePassword and setPayPsdInputCallBack write it, and onTextChanged reads it.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框: six digits shown as dots in six boxes. Each change reaches
 * onPayPsdChangeListener; at six digits the password goes to the listeners that are set, and
 * passwordListener also learns whether it equals comparePassword when one is set.
 */
public class PayPsdInputView extends AppCompatEditText {

    /**
     * MAX_COUNT drives the length filter, the completion check, the number of cells drawn and each
     * cell's width, so changing it changes all four together.
     */
    public static final int MAX_COUNT = 6;

    /** The password to compare against; empty or null means no comparison. */
    public String comparePassword;
    /** The first entry carried into a confirmation step. */
    public String code;
    public PasswordInputListener passwordListener;
    public InputCallBack inputCallBack;
    public PayPsdInputCallBack payPsdInputCallBack;
    public OnPayPsdChangeListener onPayPsdChangeListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input past six characters, so getPsdLen never exceeds the cell
        // count and onDraw's dot loop stays inside the last cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        // Replacing the background with a transparent colour removes the default EditText
        // underline, so only the cells drawn in onDraw mark the field.
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#d9d9d9"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A null text becomes "", so every listener receives a non-null string.
        String psd = text == null ? "" : text.toString();
        if (onPayPsdChangeListener != null) {
            onPayPsdChangeListener.onPayPsdChange(psd);
        }
        // Shorter input stops here after the change listener: typing "123" reaches only
        // onPayPsdChange("123"). Deleting back to five and typing a sixth digit passes this check
        // again and notifies the completion listeners again.
        if (psd.length() != MAX_COUNT) {
            return;
        }
        if (passwordListener != null) {
            // The comparison runs only for a non-empty comparePassword. For example, with "123456"
            // stored and "123465" typed, onDifference("123456", "123465") runs and then
            // inputFinished. With null or "" stored, only inputFinished runs.
            if (comparePassword != null && !comparePassword.isEmpty()) {
                if (comparePassword.equals(psd)) {
                    passwordListener.onEqual(psd);
                } else {
                    passwordListener.onDifference(comparePassword, psd);
                }
            }
            // inputFinished comes after onEqual or onDifference, and it runs whether or not a
            // comparison was made.
            passwordListener.inputFinished(psd);
        }
        if (inputCallBack != null) {
            inputCallBack.inputFinished(psd);
        }
        if (payPsdInputCallBack != null) {
            payPsdInputCallBack.onInputFinish(psd);
        }
    }

    /**
     * super.onDraw is not called, so the field's text is never rendered; the visible picture is
     * only the cells and the dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Float division splits the width evenly: a 600px-wide view gets 100px cells, and the last
        // cell ends exactly at the right edge.
        float cell = getWidth() / (float) MAX_COUNT;
        float height = getHeight();
        for (int i = 0; i < MAX_COUNT; i++) {
            canvas.drawRect(i * cell, 0, (i + 1) * cell, height, borderPaint);
        }
        // The radius is one eighth of the smaller of cell width and height, e.g. a 100px cell in
        // an 80px-high view gives a 10px dot.
        float radius = Math.min(cell, height) / 8f;
        for (int i = 0; i < getPsdLen(); i++) {
            canvas.drawCircle(i * cell + cell / 2f, height / 2f, radius, dotPaint);
        }
    }

    /** Number of digits typed so far. */
    public int getPsdLen() {
        return getText() == null ? 0 : getText().length();
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    public void clearInput() {
        // Clearing also goes through onTextChanged, so onPayPsdChangeListener hears "". The
        // completion listeners do not, because the length is 0.
        setText("");
    }

    /**
     * This overload sets only the listener and leaves comparePassword as it was, which makes it
     * act the same as setPasswordListener.
     */
    public void setComparePassword(PasswordInputListener listener) {
        this.passwordListener = listener;
    }

    public void setComparePassword(String comparePassword, PasswordInputListener listener) {
        this.comparePassword = comparePassword;
        this.passwordListener = listener;
    }

    public void setPasswordListener(PasswordInputListener listener) {
        this.passwordListener = listener;
    }

    /**
     * The stored comparePassword is read only for passwordListener; this callback receives just
     * the typed password, with no comparison result.
     */
    public void setPayPsdInputCallBack(String comparePassword, PayPsdInputCallBack callBack) {
        this.comparePassword = comparePassword;
        this.payPsdInputCallBack = callBack;
    }

    /** Each caller overrides the callbacks it needs. */
    public interface PasswordInputListener {
        default void onEqual(String psd) {
        }

        default void onDifference(String oldPsd, String newPsd) {
        }

        default void inputFinished(String inputPsd) {
        }
    }

    public interface InputCallBack {
        void inputFinished(String inputPsd);
    }

    public interface PayPsdInputCallBack {
        void onInputFinish(String psd);
    }

    public interface OnPayPsdChangeListener {
        void onPayPsdChange(String psd);
    }
}
