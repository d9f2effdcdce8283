/*
 * Routes a praise reply by its code: 0 goes to showTopicPraise, 1001 calls showCommentEmpty rather
 * than showing an error, and any other code shows the server message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;

import io.reactivex.functions.Consumer;

public final class PraiseResultConsumer implements Consumer<InfoTopicPraiseResult> {

    public final SingleInfoTopicPresenter presenter;

    public PraiseResultConsumer(SingleInfoTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(InfoTopicPraiseResult infoTopicPraiseResult) throws Exception {
        // mRootView is used unchecked, so a view must still be attached.
        if (infoTopicPraiseResult.getCode() == 0) {
            presenter.mRootView.showTopicPraise(infoTopicPraiseResult);
        } else if(infoTopicPraiseResult.getCode() == 1001){
            presenter.mRootView.showCommentEmpty();
        } else {
            presenter.mRootView.showMessage(infoTopicPraiseResult.getMessage());
        }
    }
}
