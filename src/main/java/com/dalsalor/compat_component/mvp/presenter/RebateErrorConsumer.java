package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * Saving the welfare record failed: the trace is printed and the result dialog stays open.
 */
public final class RebateErrorConsumer implements Consumer<Throwable> {

    public final CommitRebatePresenter presenter;

    public RebateErrorConsumer(CommitRebatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
