/*
 * Dismiss listener that restores the activity window alpha to 1.0f and hides the soft keyboard
 * when the popup it is registered on closes.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;

public final class ReplyCommentPopupDismiss implements PopupWindow.OnDismissListener {
    public final ReplyCommentFragment fragment;

    public ReplyCommentPopupDismiss(ReplyCommentFragment replyCommentFragment) {
        this.fragment = replyCommentFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        AppUtils.setWindowAlpha(this.fragment.getActivity(), 1.0f);
        // Both calls look up getActivity() separately at dismiss time rather than using a stored
        // activity.
        KeyboardUtils.hideSoftKeyboard(this.fragment.getActivity());
    }
}
