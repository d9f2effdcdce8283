/*
 * An ImageView that takes its width from the parent and derives its height from the drawable's
 * aspect ratio.
 */
package com.dalsalor.compat_component.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度随宽度变化
 */

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // 按图片宽高比计算高度，向上取整
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 300 px with a 400×300 drawable gives 300×300/400 = 225, and a
            // fractional result rounds up. The width is the spec size in every mode.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable, ImageView measures as usual.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }
}
