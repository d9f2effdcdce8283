/*
 * When the comment popup is dismissed, restores the host window's opacity and hides the soft
 * keyboard.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;

public final class CommentPopupDismissListener implements PopupWindow.OnDismissListener {

  public final PublishCommentFragment fragment;

  public CommentPopupDismissListener(PublishCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    AppUtils.setWindowAlpha(fragment.getActivity(), 1);
    // Both calls use fragment.getActivity(), so the fragment must still be attached when the popup
    // closes.
    KeyboardUtils.hideSoftKeyboard(fragment.getActivity());
  }
}
