/*
 * An EditText that keeps the cursor after the last character and drops a second tap made soon
 * after the first.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {
    /**
     * Wall-clock time in milliseconds of the most recent down event; 0 until the first touch.
     */
    public long lastTouchTime = 0L;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection, such as a tap placing the cursor mid-text, is moved to the end, so edits
        // only append or delete at the end.
        setSelection(getText().length());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A down event within 500 ms of the previous one is consumed and never reaches the
        // EditText. Each down, swallowed or not, resets the timer.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - lastTouchTime < 500L) {
                lastTouchTime = now;
                return true;
            }

            lastTouchTime = now;
        }

        return super.onTouchEvent(event);
    }
}
