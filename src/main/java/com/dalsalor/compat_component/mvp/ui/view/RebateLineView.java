/*
 * A plain view whose drawing only defers to the base View, so it paints nothing of its own.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RebateLineView extends View {

    public RebateLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
