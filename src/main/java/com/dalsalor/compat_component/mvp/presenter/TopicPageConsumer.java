package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;

import io.reactivex.functions.Consumer;

/**
 * Hands one page of a topic's comments to the view together with its page number.
 */
public final class TopicPageConsumer implements Consumer<CommentListResult> {
    public final InfoTopicPresenter presenter;
    public final int pageNo;

    public TopicPageConsumer(InfoTopicPresenter presenter, int pageNo) {
        this.presenter = presenter;
        this.pageNo = pageNo;
    }

    @Override
    public void accept(CommentListResult result) throws Exception {
        presenter.mRootView.showCommentList(result, pageNo);
    }
}
