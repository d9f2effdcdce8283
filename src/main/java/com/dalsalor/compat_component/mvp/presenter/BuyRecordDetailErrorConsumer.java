package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed cancel request prints its trace and shows the generic network error, unless the view has gone.
 */
public final class BuyRecordDetailErrorConsumer implements Consumer<Throwable> {
    public final BuyRecordDetailPresenter presenter;

    public BuyRecordDetailErrorConsumer(BuyRecordDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable result) throws Exception {
        result.printStackTrace();
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
