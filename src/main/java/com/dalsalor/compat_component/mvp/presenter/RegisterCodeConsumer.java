package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the reply of a register-code request to the login view, whatever its code.
 */
public final class RegisterCodeConsumer implements Consumer<BaseResult> {
    public final RegisterLoginPresenter presenter;

    public RegisterCodeConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) {
        presenter.mRootView.showBaseResult(result);
    }
}
