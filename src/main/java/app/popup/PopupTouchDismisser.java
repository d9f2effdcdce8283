/*
 * Touch listener on a SelectPricePopup's root view that dismisses the popup when a finger lifts
 * above the top of its pop_layout panel.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

import com.dalsalor.compat_component.R;

public final class PopupTouchDismisser implements View.OnTouchListener {
    public final SelectPricePopup popup;

    public PopupTouchDismisser(SelectPricePopup popupWindow) {
        this.popup = popupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SelectPricePopup popup = this.popup;
        int top = popup.mPopupView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        // Both conditions must hold; for example, with top 500, lifting at y 320 dismisses, but
        // lifting at y 640 or pressing down at y 320 does not.
        if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
            popup.dismiss();
        }
        // Returning true consumes every touch on the root view, whether or not it dismisses.
        return true;
    }
}
