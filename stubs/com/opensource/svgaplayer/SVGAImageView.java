// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): shows no more than an ImageView
// (SVGA files are not parsed or drawn), but keeps the animation's timing: startAnimation steps
// through the video item's frames at its frame rate, as many times as loops says (the layout's
// loopCount; 0 repeats without end), then tells the callback it finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loops;
    private boolean animating;
    private int frame;
    private int loop;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            int frames = videoItem == null ? 1 : Math.max(1, videoItem.getFrames());
            frame++;
            if (callback != null) {
                callback.onStep(frame, frame / (double) frames);
            }
            if (frame < frames) {
                postDelayed(this, frameDelay());
                return;
            }
            loop++;
            if (loops > 0 && loop >= loops) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
            postDelayed(this, frameDelay());
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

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

    private long frameDelay() {
        int fps = videoItem == null ? 0 : videoItem.getFPS();
        return fps > 0 ? 1000L / fps : 16L;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        removeCallbacks(step);
        animating = true;
        frame = 0;
        loop = 0;
        postDelayed(step, frameDelay());
    }

    public void stopAnimation() {
        if (animating) {
            animating = false;
            removeCallbacks(step);
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        removeCallbacks(step);
    }
}
