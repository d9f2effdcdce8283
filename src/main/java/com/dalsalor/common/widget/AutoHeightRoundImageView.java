/*
 * Both constructors register a one-shot global layout listener. The first time the tree lays out,
 * the listener removes itself and copies the current width into the layout height, so later
 * changes in width are not followed.
 */
package com.dalsalor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AutoHeightRoundImageView extends RoundImageView {
    public AutoHeightRoundImageView(Context context) {
        super(context);
        init();
    }

    public AutoHeightRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // After the first layout, makes the view square by setting its height to its width.
    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first stops the setLayoutParams call below, which requests
                // another layout, from firing this listener again.
                AutoHeightRoundImageView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int aimHeight = AutoHeightRoundImageView.this.getWidth();
                ViewGroup.LayoutParams lp = AutoHeightRoundImageView.this.getLayoutParams();
                lp.height = aimHeight;
                AutoHeightRoundImageView.this.setLayoutParams(lp);
            }
        });
    }
}
