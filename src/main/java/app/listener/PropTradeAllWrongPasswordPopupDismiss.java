/*
 * Restores the PropTradeListAllFragment activity's window alpha to 1.0f when the popup it is
 * registered on closes, doing nothing else.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;

/**
 * Dismiss listener for the wrongPsdPopup of PropTradeListAllFragment.
 */
public final class PropTradeAllWrongPasswordPopupDismiss implements PopupWindow.OnDismissListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllWrongPasswordPopupDismiss(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // getActivity() is evaluated at dismiss time, so the alpha is reset on the activity
        // hosting the fragment at that moment.
        AppUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
    }
}
