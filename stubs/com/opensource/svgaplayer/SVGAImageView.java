// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): shows no more than an ImageView
// (SVGA files are not parsed or drawn), but keeps the animation's course: startAnimation steps one
// frame at a time, as many times as the layout's loopCount says (0 repeats without end), then tells
// the callback it finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private static final long FRAME_DELAY = 16L;

    private SVGACallback callback;
    private int loops;
    private boolean animating;
    private int loop;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            if (callback != null) {
                callback.onStep(1, 1.0);
            }
            loop++;
            if (loops > 0 && loop >= loops) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            if (callback != null) {
                callback.onRepeat();
            }
            postDelayed(this, FRAME_DELAY);
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("loopCount".equals(attrs.getAttributeName(i))) {
                    loops = attrs.getAttributeIntValue(i, 0);
                }
            }
        }
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        removeCallbacks(step);
        animating = true;
        loop = 0;
        postDelayed(step, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        removeCallbacks(step);
    }
}
