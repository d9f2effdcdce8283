/*
 * Dismiss listener that sets the PropTradeListWaitPayFragment's activity window alpha back to 1.0f
 * once its popup closes.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;

public final class PropTradeWaitPayPopupDismiss implements PopupWindow.OnDismissListener {
    public final PropTradeListWaitPayFragment fragment;

    public PropTradeWaitPayPopupDismiss(PropTradeListWaitPayFragment propTradeListWaitPayFragment) {
        this.fragment = propTradeListWaitPayFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // The activity is fetched via getActivity() when the dismiss fires; 1.0f is the fully
        // opaque alpha value.
        AppUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
    }
}
