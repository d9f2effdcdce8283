/*
 * Restores full window opacity when a popup of the buy-record fragment is dismissed.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;

public final class AccountBuyPopupDismissListener implements PopupWindow.OnDismissListener {

  public final AccountBuyRecourdFragment fragment;

  public AccountBuyPopupDismissListener(AccountBuyRecourdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    // Alpha 1 is fully opaque, replacing whatever lower alpha the window had; the fragment must
    // still have an activity here.
    AppUtils.setWindowAlpha(fragment.getActivity(), 1);
  }
}
