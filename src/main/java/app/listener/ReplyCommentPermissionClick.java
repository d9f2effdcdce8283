/*
 * Click handler that toggles the soft keyboard from the fragment's activity and then requests
 * storage permission, passing a DeferredActivityAction built with 3 and this listener; it
 * parallels PublishCommentPermissionClick.
 */
package app.listener;

import android.view.View;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.mvp.ui.activity.DeferredActivityAction;
import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ReplyCommentPermissionClick implements View.OnClickListener {
    public final ReplyCommentFragment fragment;

    public ReplyCommentPermissionClick(ReplyCommentFragment replyCommentFragment) {
        this.fragment = replyCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ReplyCommentFragment replyCommentFragment = this.fragment;
        KeyboardUtils.toggleSoftInput(replyCommentFragment.getActivity());
        // requireContext() throws IllegalStateException when the fragment is detached, unlike the
        // getActivity() call above, which returns null.
        Permission.requestStoragePermission(replyCommentFragment.requireContext(), new DeferredActivityAction(3, this));
    }
}
