/*
 * Splits a comment upload reply on code 0 only: success goes to showCommentUpload, and any other
 * code, 1001 included, shows the server message through showCommentError.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.UploadResult;

import io.reactivex.functions.Consumer;

public final class UploadResultConsumer implements Consumer<UploadResult> {

    public final InfoTopicPresenter presenter;

    public UploadResultConsumer(InfoTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(UploadResult uploadResult) throws Exception {
        if (uploadResult.getCode() == 0) {
            // Assumes mRootView is attached, since there is no null check.
            presenter.mRootView.showCommentUpload(uploadResult);
        } else {
            presenter.mRootView.showCommentError(uploadResult.getMessage());
        }
    }

}
