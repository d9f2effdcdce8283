/*
 * Click handler that toggles the soft keyboard from the fragment's activity and then requests
 * storage permission, passing a PublishCommentPermissionCallback built with 4 and this listener.
 */
package app.listener;

import android.view.View;

import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.mvp.ui.activity.PublishCommentPermissionCallback;
import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PublishCommentPermissionClick implements View.OnClickListener {
    public final PublishCommentFragment fragment;

    public PublishCommentPermissionClick(PublishCommentFragment publishCommentFragment) {
        this.fragment = publishCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        PublishCommentFragment publishCommentFragment = this.fragment;
        KeyboardUtils.toggleSoftInput(publishCommentFragment.getActivity());
        // requireContext() throws IllegalStateException if the fragment is not attached, whereas
        // getActivity() on the line above returns null instead.
        Permission.requestStoragePermission(publishCommentFragment.requireContext(), new PublishCommentPermissionCallback(4, this));
    }
}
