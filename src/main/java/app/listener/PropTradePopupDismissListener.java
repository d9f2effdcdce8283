/*
 * Restores full window opacity when a popup of the all-trades fragment is dismissed.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;

public final class PropTradePopupDismissListener implements PopupWindow.OnDismissListener {

  public final PropTradeListAllFragment fragment;

  public PropTradePopupDismissListener(PropTradeListAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    // Alpha 1 means fully opaque; the fragment's activity must still be available here.
    AppUtils.setWindowAlpha(fragment.getActivity(), 1);
  }
}
