package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Removes the attached image in PublishCommentFragment.
 */
public final class PublishCommentClearClick implements View.OnClickListener {
    public final PublishCommentFragment fragment;

    public PublishCommentClearClick(PublishCommentFragment publishCommentFragment) {
        this.fragment = publishCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        PublishCommentFragment publishCommentFragment = this.fragment;
        // Only the list and the two views are reset. The views are hidden with View.GONE, so
        // they take no layout space.
        publishCommentFragment.uploadedList.clear();
        publishCommentFragment.imageDelete.setVisibility(View.GONE);
        publishCommentFragment.imagePreview.setVisibility(View.GONE);
    }
}
