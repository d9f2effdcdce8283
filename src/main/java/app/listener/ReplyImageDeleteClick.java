/*
 * Resets the attached-image state in the fragment: the pending uploads are emptied, and the
 * preview and its close button are hidden together.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Removes the attached image in ReplyCommentFragment's reply popup.
 */
public final class ReplyImageDeleteClick implements View.OnClickListener {
    public final ReplyCommentFragment fragment;

    public ReplyImageDeleteClick(ReplyCommentFragment replyCommentFragment) {
        this.fragment = replyCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ReplyCommentFragment replyCommentFragment = this.fragment;
        // Clearing the list as well as hiding the views keeps data and display in step. Hiding
        // alone would leave the entries in uploadList.
        replyCommentFragment.uploadList.clear();
        replyCommentFragment.closeImage.setVisibility(View.GONE);
        replyCommentFragment.imagePreview.setVisibility(View.GONE);
    }
}
