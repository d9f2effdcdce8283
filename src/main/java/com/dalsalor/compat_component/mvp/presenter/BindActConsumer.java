package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Reports the isBind value given at construction when the result code is 0; a failed call reports
 * the state from before the request.
 */
public final class BindActConsumer implements Consumer<BaseResult> {

    public final PublicAccountBindActPresenter presenter;
    public final boolean isBind;

    public BindActConsumer(PublicAccountBindActPresenter presenter,
                           boolean isBind) {
        this.presenter = presenter;
        this.isBind = isBind;
    }

    @Override
    public final void accept(BaseResult baseResult) {
        presenter.mRootView.showWechatState(baseResult.getCode() == 0 ? isBind : !isBind);
    }
}
