package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed user info request on the withdrawal records screen: the trace is printed and the
 * balance keeps its value.
 */
public final class DrawingsRecordErrorConsumer implements Consumer<Throwable> {

    public final DrawingsRecordPresenter presenter;

    public DrawingsRecordErrorConsumer(DrawingsRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
