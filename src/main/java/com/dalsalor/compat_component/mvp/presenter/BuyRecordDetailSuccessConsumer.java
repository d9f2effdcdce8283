package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Result of the cancel request on the buy record: code 0 shows loading while the record refreshes, 1001 hides it, any other code shows the server message.
 */
public final class BuyRecordDetailSuccessConsumer implements Consumer<BaseResult> {
    public final BuyRecordDetailPresenter presenter;

    public BuyRecordDetailSuccessConsumer(BuyRecordDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showLoading();
        } else if (result.getCode() == 1001) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
