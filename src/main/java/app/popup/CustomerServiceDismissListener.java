/*
 * Dismiss listener whose only action is reading the static floatState of
 * CustomerServiceFloatViewNew into a local value.
 */
package app.popup;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;

public final class CustomerServiceDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
        int state = CustomerServiceFloatViewNew.floatState;
    }
}
