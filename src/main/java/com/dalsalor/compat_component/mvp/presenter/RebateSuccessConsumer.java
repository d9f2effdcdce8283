/*
 * A successful save calls onRefreshComplete on the attached view; the reply's content is never
 * read.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.data_component.model.BaseDataModel;

import io.reactivex.functions.Consumer;

/**
 * The welfare record was saved: the apply screen closes its result dialog.
 */
public final class RebateSuccessConsumer implements Consumer<BaseDataModel<Object>> {

    public final CommitRebatePresenter presenter;

    public RebateSuccessConsumer(CommitRebatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseDataModel<Object> result) throws Exception {
        // A view detached before the reply arrives makes this a no-op.
        if (presenter.mRootView != null) {
            presenter.mRootView.onRefreshComplete();
        }
    }
}
