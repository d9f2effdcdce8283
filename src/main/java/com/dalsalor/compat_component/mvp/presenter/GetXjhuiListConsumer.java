/*
 * Passes the message of a failed getXjhuiList request to LogUtils.e, but only while the topic
 * presenter still has a view attached; otherwise the error is dropped without a trace.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class GetXjhuiListConsumer implements Consumer<Throwable> {

    public final SingleInfoTopicPresenter presenter;

    public GetXjhuiListConsumer(SingleInfoTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            LogUtils.e("getXjhuiList", throwable.getMessage());
        }
    }
}
