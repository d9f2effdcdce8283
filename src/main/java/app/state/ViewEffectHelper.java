package app.state;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch effect the bindings put on the views they bind through a binding adapter (the views tagged
 * binding_N without an id): the view dims while pressed and comes back when released.
 */
public final class ViewEffectHelper {

    private static final float PRESSED_ALPHA = 0.6f;

    private ViewEffectHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bind(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(PRESSED_ALPHA);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            // The touch goes on to the view's own click handling.
            return false;
        });
    }
}
