/*
 * Sets the host activity's window alpha back to 1.0, fully opaque, each time the popup this
 * listener is attached to is dismissed, whatever caused the dismissal.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;

public final class PropTradeWaitPayPopupDismissListener implements PopupWindow.OnDismissListener {

    public final PropTradeListWaitPayFragment fragment;

    public PropTradeWaitPayPopupDismissListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {

        AppUtils.setWindowAlpha(fragment.getActivity(),1.0F);//设置弹框消失之后半透明蒙版回复

    }
}
