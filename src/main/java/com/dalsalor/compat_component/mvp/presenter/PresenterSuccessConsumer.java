package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import io.reactivex.functions.Consumer;

/**
 * Replies of the bank identity check that are checked for code 0: kind 0 is the code check (the
 * binding succeeds), kind 1 the bound card, kind 2 the reloaded user info. Other codes show the
 * server's message as a bank error.
 */
public final class PresenterSuccessConsumer implements Consumer<Object> {
    public final IdentityAuthActivityPresenter presenter;
    public final int kind;

    public PresenterSuccessConsumer(IdentityAuthActivityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        BaseResult result = (BaseResult) o;
        if (presenter.mRootView == null || result == null) {
            return;
        }
        if (result.getCode() != 0) {
            presenter.mRootView.showBankError(result.getMessage());
            return;
        }
        switch (kind) {
            case 0:
                presenter.mRootView.showBankBindSuccess();
                break;
            case 1:
                presenter.mRootView.showBankCardData(((BindBankListBean) result).getData());
                break;
            default:
                presenter.mRootView.showBankUserInfo((UserInfoResult) result);
                break;
        }
    }
}
