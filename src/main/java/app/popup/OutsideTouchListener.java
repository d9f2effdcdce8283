/*
 * Closes the host PayMethodPopup when a touch is released above its pop_layout panel.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

import com.dalsalor.compat_component.R;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final PayMethodPopup host;

    public OutsideTouchListener(PayMethodPopup host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PayMethodPopup thisContext = host;

        int height = thisContext.rootView
                .findViewById(R.id.pop_layout)
                .getTop();

        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Compares the touch y with the panel's top: with a top of 400, a release at 250
            // dismisses and one at 500 does not. Returning true consumes every touch.
            if (y < height) {
                thisContext.dismiss();
            }
        }
        return true;
    }

}
