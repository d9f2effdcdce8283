/*
 * Dismiss listener that sets the PropTradeListAllFragment's activity window alpha back to 1.0f
 * when its popup closes.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;

public final class PropTradeAllPopupDismiss implements PopupWindow.OnDismissListener {
    public final PropTradeListAllFragment fragment;

    public PropTradeAllPopupDismiss(PropTradeListAllFragment propTradeListAllFragment) {
        this.fragment = propTradeListAllFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The activity is looked up through getActivity() at dismiss time; 1.0f is the fully
        // opaque alpha value.
        AppUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
    }
}
