/*
 * Image view whose height is derived once from its width and a weight read from the weight
 * styleable attribute, which defaults to 0. The constructor reads the attribute and then calls
 * init, which registers a one-shot global layout listener only when the weight is non-zero. On
 * first layout the listener sets the height to width times weight, then passes both values to the
 * OnHeightChange callback if one is set. The callback must be set before that first layout to be
 * notified.
 */
package com.dalsalor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalsalor.common_component.R;

public class AutoWeightImageView extends AppCompatImageView {
    private OnHeightChange mOnHeightChange;
    private float mWeight;

    /**
     * Receives the width and the computed height in pixels, after the new height has been applied.
     */
    public interface OnHeightChange {
        void onChange(int width, int height);
    }

    public AutoWeightImageView(Context context) {
        this(context, null);
    }

    public AutoWeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoWeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoWeightImageView);
        this.mWeight = ta.getFloat(R.styleable.AutoWeightImageView_weight, 0.0f);
        ta.recycle();
        init();
    }

    // After the first layout, sets the height to width * weight; does nothing when no weight is set.
    public void init() {
        if (this.mWeight == 0.0f) {
            return;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AutoWeightImageView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = AutoWeightImageView.this.getWidth();
                // Truncated toward zero, e.g. a width of 1080 with a weight of 0.5625 gives 607.
                int h = (int) (AutoWeightImageView.this.mWeight * w);
                ViewGroup.LayoutParams lp = AutoWeightImageView.this.getLayoutParams();
                lp.height = h;
                AutoWeightImageView.this.setLayoutParams(lp);
                if (AutoWeightImageView.this.mOnHeightChange != null) {
                    AutoWeightImageView.this.mOnHeightChange.onChange(w, h);
                }
            }
        });
    }

    public void setOnHeightChange(OnHeightChange onHeightChange) {
        this.mOnHeightChange = onHeightChange;
    }
}
