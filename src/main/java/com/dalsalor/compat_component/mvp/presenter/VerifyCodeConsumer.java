package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.CodeTypeResult;

import io.reactivex.functions.Consumer;

/**
 * Answer to the login-code type request: code 0 hands the type to the view (1 sends the SMS code,
 * 2 and 4 open a human check first); any other code shows the server message.
 */
public final class VerifyCodeConsumer implements Consumer<CodeTypeResult> {

    public final RegisterLoginPresenter presenter;

    public VerifyCodeConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CodeTypeResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showUnreadCount(result.getGetCodeLoginType());
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
