package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * The apply result of a rebate record asked for by its recharge button: code 1001 is an expired
 * login, any other result goes to the list screen.
 */
public final class RebateListOnNext implements Consumer<BaseResult> {

    public final RebateListPresenter presenter;

    public RebateListOnNext(RebateListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        if (result.getCode() == 1001) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showBaseResult(result);
        }
    }
}
