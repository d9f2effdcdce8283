/*
 * Passes the message of a failed praise request's throwable to LogUtils.e with the string praise,
 * but only while the topic presenter still has a view; otherwise nothing happens.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class PraiseErrorConsumer implements Consumer<Throwable> {

    public final SingleInfoTopicPresenter presenter;

    public PraiseErrorConsumer(SingleInfoTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable)  throws Exception {
        if (presenter.mRootView != null) {
            LogUtils.e("praise", throwable.getMessage());
        }
    }
}
