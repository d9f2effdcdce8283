// Stand-in for BlurView (eightbitlab.com.blurview.BlurView): a FrameLayout that draws, behind its
// children, a blurred copy of what the root view shows at its place (drawn small and scaled up with
// filtering), with an overlay colour on top.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Approximates the blur by drawing the root view into a bitmap shrunk by the radius and stretching
 * it back with bitmap filtering, redone on every onDraw; the library runs a real blur filter
 * instead.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private int overlayColor;
    private float blurRadius = 16f;
    private boolean drawing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawing) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (rootView != null && width > 0 && height > 0) {
            // The radius serves as the shrink factor: the default 16 turns a 320x160 view into a
            // 20x10 bitmap.
            float scale = Math.max(1f, blurRadius);
            int smallWidth = Math.max(1, (int) (width / scale));
            int smallHeight = Math.max(1, (int) (height / scale));
            Bitmap small = Bitmap.createBitmap(smallWidth, smallHeight, Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            if (frameClearDrawable != null) {
                frameClearDrawable.setBounds(0, 0, smallWidth, smallHeight);
                frameClearDrawable.draw(smallCanvas);
            }
            int[] rootLocation = new int[2];
            int[] ownLocation = new int[2];
            rootView.getLocationOnScreen(rootLocation);
            getLocationOnScreen(ownLocation);
            smallCanvas.scale(smallWidth / (float) width, smallHeight / (float) height);
            smallCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
            drawing = true;
            try {
                rootView.draw(smallCanvas);
            } finally {
                drawing = false;
            }
            canvas.drawBitmap(small, null, new Rect(0, 0, width, height), paint);
            small.recycle();
        }
        canvas.drawColor(overlayColor);
        super.onDraw(canvas);
    }
}
