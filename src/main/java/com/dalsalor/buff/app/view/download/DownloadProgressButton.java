/*
 * A composite view that inflates a layout holding a progress bar and a status text, and restyles
 * both from an integer state, a progress value and a label. setCurrentText, setState (on a real
 * change), refresh and each onDraw pass all lead into drawing(). drawing() either hands everything
 * to an installed OnCustomStyle, or runs the built-in background and text styling and then lets an
 * optional OnCustomStyleSomething adjust the result. setProgress only stores the value, so a new
 * progress shows only at the next drawing() call.
 */
package com.dalsalor.buff.app.view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.common.widget.IProgress;
import com.dalsalor.common_component.R;
import com.dalsalor.common_component.extension.CommonExtensionsKt;

public class DownloadProgressButton extends RelativeLayout implements IProgress {

    /**
     * Full replacement for the built-in styling: when it is set, drawing() calls only this and
     * skips drawBackground, drawTextAbove and OnCustomStyleSomething.
     */
    public interface OnCustomStyle {

        /**
         * 回调方法
         */
        void custom(int state, int progress, ProgressBar progressBar, TextView textView, CharSequence charSequence);
    }

    /**
     * Hook that runs after the built-in styling, and only while no OnCustomStyle is set.
     */
    public interface OnCustomStyleSomething {
        void custom(int state, int progress, ProgressBar progressBar, TextView textView, CharSequence charSequence);
    }


    View view;
    ProgressBar progressBar;
    TextView tv_status;

    /**
     * Held as an int, so setProgress truncates fractions, e.g. 37.9 becomes 37.
     */
    private int mProgress = 0; // default progress
    /**
     * This limit and mMinProgress are stored and returned, but the styling code does not read them
     * and fills to fixed levels of 0 and 100.
     */
    private int mMaxProgress = 100; // default max Progress
    private int mMinProgress; // default min Progress
    /**
     * Label shown until setCurrentText replaces it.
     */
    private CharSequence mCurrentText = "下载";
    /**
     * Comes from the progress_btn_text_color attribute, or white if the attribute is absent.
     * init() applies it, but drawTextAbove overwrites the color for every state it lists.
     */
    private int mTextColor;
    /**
     * 14sp converted to pixels; the progress_btn_text_size attribute overrides it.
     */
    private float mTextSize = CommonExtensionsKt.spToPx(14);
    /**
     * Set to 0 by init(); setState redraws only when the value changes.
     */
    private int mState;
    private float mToProgress;
    private OnCustomStyle mOnCustomStyle;


    private OnCustomStyleSomething mOnCustomStyleSomething;

    public void setOnCustomStyleSomething(OnCustomStyleSomething mOnCustomStyleSomething) {
        this.mOnCustomStyleSomething = mOnCustomStyleSomething;
    }

    public void setOnCustomStyle(OnCustomStyle mOnCustomStyle) {
        this.mOnCustomStyle = mOnCustomStyle;
    }

    public int getMinProgress() {
        return mMinProgress;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getState() {
        return mState;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setMinProgress(int minProgress) {
        this.mMinProgress = minProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    /**
     * Stores the text and redraws at once, unlike setProgress.
     */
    @Override
    public void setCurrentText(CharSequence text) {
        mCurrentText = text;
        drawing();
    }

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below can find them.
        view = LayoutInflater.from(context).inflate(R.layout.layout_download_button, this, true);
        progressBar = findViewById(R.id.download_progress_bar);
        tv_status = findViewById(R.id.download_status_text);
        // Attributes are read before init() so that the text color and size init() applies come
        // from XML.
        initAttrs(context, attrs);
        init();
    }

    /**
     * The cast truncates, e.g. 3dp at density 2.75 gives 8.25 and then 8px.
     */
    private int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }


    private void init() {
        tv_status.setTextColor(mTextColor);
        // The size is already in pixels, so it goes straight onto the paint.
        tv_status.getPaint().setTextSize(mTextSize);
        // Sets the state directly without drawing, unlike setState.
        mState = 0;
        invalidate();
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);
        try {
            mTextSize = typedArray.getDimension(R.styleable.DownloadProgressButton_progress_btn_text_size, mTextSize);
            mTextColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_text_color, Color.WHITE);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    @Override
    public void setProgress(float progress) {
        // Nothing is redrawn here: the new value appears only after setState with a different
        // state, setCurrentText, refresh, or the next onDraw.
        mProgress = (int) progress;
    }

    @Override
    public void setState(int state) {
        // Setting the same state again skips the redraw, so progress changes within one state need
        // refresh() to show.
        if (mState != state) {
            mState = state;
            drawing();
        }
    }

    /**
     * drawing() ends with invalidate(), so each draw pass requests another one.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawing();
    }

    public void refresh() {
        drawing();
    }


    private void drawing() {
        if (mOnCustomStyle == null) {
            drawBackground();// 绘制当前进度背景
            drawTextAbove();//文字
            if (mOnCustomStyleSomething!=null){
                mOnCustomStyleSomething.custom(mState, mProgress, progressBar, tv_status, mCurrentText);
            }
        } else {
            mOnCustomStyle.custom(mState, mProgress, progressBar, tv_status, mCurrentText);
        }

        // Requests a redraw of this view after its child views have been updated.
        invalidate();
    }

    private void drawBackground() {
        // States 1 and 7 draw mProgress, states 2 and 10 fill to 100, and states 3 and 8 use the
        // finish drawable at 0. The other listed states reset to 0. Unlisted states, such as 4, 11
        // or 12, keep the last drawable and level.
        switch (mState) {
            case 0:
            case 5:
            case 6:
            case 9:
            case 13:
            case 14:
            case 15:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
            case 1:
            case 7:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(mProgress);
                break;
            case 2:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(100);
                break;
            case 3:
            case 8:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_finish_backgorond3));
                progressBar.setProgress(0);
                break;
            case 10:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_ordered_backgorond));
                progressBar.setProgress(100);
                break;
            default:
                break;
        }
    }

    private void drawTextAbove() {
        // Each listed state sets the label to mCurrentText; state 14 and any unlisted state keep
        // the previous text and color.
        switch (mState) {
            case 0:
            case 9:
                tv_status.setText(mCurrentText);
                tv_status.setTextColor(0xFFF4B400);
                break;
            case 3:
            case 8:
                tv_status.setText(mCurrentText);
                tv_status.setTextColor(0xFF66CE35);
                break;
            case 1:
            case 2:
            case 6:
            case 7:
            case 10:
            case 13:
                tv_status.setText(mCurrentText);
                tv_status.setTextColor(0xFF35280B);
                break;
            case 5:
            case 15:
                tv_status.setText(mCurrentText);
                tv_status.setTextColor(0xFFFF5F1C);
                break;
            default:
                break;
        }
    }
}
