package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * The transfer to balance failed on the network: the screen (if still there) shows "网络异常".
 */
public final class ToBalanceErrorConsumer implements Consumer<Throwable> {

    public final ToBalancePresenter presenter;

    public ToBalanceErrorConsumer(ToBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showAccountError("网络异常");
        }
        LogUtils.e("UserInfoPresenter", e.getMessage());
    }
}
