package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;

import io.reactivex.functions.Consumer;

/**
 * Hands the WeChat bind reply to the web page together with the auth code that was sent.
 */
public final class BindWechatConsumer implements Consumer<BindWechatRsult> {
    public final WebPresenter presenter;
    public final String code;

    public BindWechatConsumer(WebPresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void accept(BindWechatRsult result) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showWechatBindResult(result, code);
        }
    }
}
