package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Reports the isBind value given at construction whatever the result code, so a failed call still
 * changes the shown state.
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
        presenter.mRootView.showWechatState(isBind);
    }
}
