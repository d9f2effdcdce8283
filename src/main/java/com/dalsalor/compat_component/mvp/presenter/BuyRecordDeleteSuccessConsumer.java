package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

/**
 * A cancelled buy record reloads the list; code 1001 is an expired login, anything else shows its
 * message.
 */
public final class BuyRecordDeleteSuccessConsumer implements io.reactivex.functions.Consumer<BaseResult> {
    public final AccountBuyRecourdPresenter presenter;

    public BuyRecordDeleteSuccessConsumer(AccountBuyRecourdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showLoading();
        } else if (result.getCode() == 1001) {
            presenter.mRootView.finishRefresh();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
