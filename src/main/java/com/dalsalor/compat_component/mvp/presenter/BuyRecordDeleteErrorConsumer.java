package com.dalsalor.compat_component.mvp.presenter;

/**
 * A failed buy-record cancel request shows the network message while a view is attached.
 */
public final class BuyRecordDeleteErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final AccountBuyRecourdPresenter presenter;

    public BuyRecordDeleteErrorConsumer(AccountBuyRecourdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
