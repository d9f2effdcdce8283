/*
 * Draws a vertical strip of index entries and maps touches on it to one entry. A touch's y
 * position picks an index into charList. When that pick changes, the listener and an optional
 * bubble TextView are told, and the picked entry is redrawn with a filled circle behind it.
 * Lifting or cancelling the touch clears the pick and hides the bubble. charList starts as A to Z
 * plus "#" and can be swapped through setCharLists.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {
    /**
     * Entries are drawn from top to bottom. Each constructor fills this list with LETTERS, and
     * setCharLists replaces the list object itself.
     */
    public List<String> charList = new ArrayList<String>();

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public OnTouchingLetterChangedListener listener;
    /**
     * -1 means nothing is picked; otherwise it is an index into charList, reset to -1 on up or
     * cancel.
     */
    public int selectedIndex = -1;
    public final Paint paint = new Paint();
    public TextView textView;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; i < LETTERS.length; i++) {
            charList.add(LETTERS[i]);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldchoose = selectedIndex;
        OnTouchingLetterChangedListener listener = SideBar.this.listener;
        // Maps y to an equal-height band: in a 540 px tall view with 27 entries, y = 100 gives 100
        // / 540 * 27 = 5, the sixth entry "F". A y at or past the bottom edge gives an index past
        // the end, which the range check below ignores.
        int c = (int) (y / getHeight() * charList.size());
        // every action except ACTION_UP and ACTION_CANCEL (down, move) updates the selection
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Fires only when the band changes, so moving within one entry does not repeat the
            // callback.
            if (oldchoose != c && c >= 0 && c < charList.size()) {
                if (listener != null) {
                    listener.onTouchingLetterChanged(charList.get(c));
                }
                if (textView != null) {
                    textView.setText(charList.get(c));
                    textView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                }
                selectedIndex = c;
                invalidate();
            }
        } else {
            selectedIndex = -1;
            invalidate();
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.INVISIBLE);
            }
        }
        // Returns true for every action, so this view stays the target for the rest of the
        // gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setCharLists(List<String> strings) {
        this.charList = strings;
        invalidate();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LETTERS.length; i++) {
            charList.add(LETTERS[i]);
        }
    }

    public SideBar(Context context) {
        super(context);
        for (int i = 0; i < LETTERS.length; i++) {
            charList.add(LETTERS[i]);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (charList.isEmpty()) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division gives each entry floor(height / size) pixels, so up to size - 1 pixels
        // at the bottom stay unused.
        int singleHeight = height / charList.size();
        int singlewidth = width / charList.size();

        Paint circlePaint = new Paint();
        circlePaint.setColor(0xffffd43b);

        for (int i = 0; i < charList.size(); i++) {
            paint.setColor(0xff35280b);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.txt_size_33));
            float xPos = width / 2 - paint.measureText(charList.get(i)) / 2;
            // The text baseline sits at the bottom of the entry's band.
            float yPos = singleHeight * i + singleHeight;

            if (i == selectedIndex) {
                paint.setFakeBoldText(true);
                // The circle is centred half a text size above the baseline, and its radius is
                // half the band height less 6 px.
                canvas.drawCircle((width / 2), yPos - (getResources().getDimensionPixelOffset(R.dimen.txt_size_33) / 2), (singleHeight / 2) - 6, circlePaint);
            }
            canvas.drawText(charList.get(i), xPos, yPos, paint);
            // reset also clears the fake-bold flag, which is why the colour, typeface and size are
            // set again on every pass.
            paint.reset();
        }
    }

}
