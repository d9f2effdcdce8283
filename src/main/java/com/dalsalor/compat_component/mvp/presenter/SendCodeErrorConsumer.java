package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

/**
 * HTTP status 489 means the SMS could not be sent; every other failure is shown as a network
 * problem.
 */
public final class SendCodeErrorConsumer implements Consumer<Throwable> {

    public final RegisterLoginPresenter presenter;

    public SendCodeErrorConsumer(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 489) {
            if (presenter.mRootView != null) {
                presenter.mRootView.showMessage("短信发送失败");
            }
            return;
        }
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("无法发送验证码，请检查网络情况");
        }
    }
}
