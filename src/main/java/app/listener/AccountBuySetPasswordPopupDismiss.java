/*
 * Restores the activity's window alpha to 1.0f when the popup it is attached to is dismissed; its
 * body matches AccountBuyPopupDismiss.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;

/**
 * Dismiss listener for the setPasswordPopup of AccountBuyRecourdFragment.
 */
public final class AccountBuySetPasswordPopupDismiss implements PopupWindow.OnDismissListener {
    public final AccountBuyRecourdFragment fragment;

    public AccountBuySetPasswordPopupDismiss(AccountBuyRecourdFragment accountBuyRecourdFragment) {
        this.fragment = accountBuyRecourdFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // getActivity() is looked up at dismiss time, not stored in the constructor, so it
        // reflects the fragment's activity at that moment.
        AppUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
    }
}
