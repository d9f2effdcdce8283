package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed comment page load while the view is still attached.
 */
public final class TopicPageErrorConsumer implements Consumer<Throwable> {
    public final InfoTopicPresenter presenter;

    public TopicPageErrorConsumer(InfoTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            LogUtils.e("getComment", throwable.getMessage());
        }
    }
}
