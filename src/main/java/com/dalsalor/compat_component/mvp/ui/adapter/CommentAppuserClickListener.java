/*
 * Handles a click on one comment row: it reports the click to the GrowingIO agent, then passes the
 * comment's id and its commenter user id to the adapter's action listener as a user click.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class CommentAppuserClickListener implements View.OnClickListener {

    public final TopicCommentAdapter adapter;

    /**
     * The comment bound when the row was set up; its values are read only when the click happens.
     */
    public final CommentListResult.DataPageBean.ResultBean comment;

    public CommentAppuserClickListener(TopicCommentAdapter adapter, CommentListResult.DataPageBean.ResultBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The listener is read from the adapter at click time, so it must be set before any click.
        TopicCommentAdapter.TopicCommentActionListener listener = adapter.actionListener;
        listener.onCommentUserClick(comment.getId(), comment.getCommentAppuserid());
    }
}
