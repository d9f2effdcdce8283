/*
 * Logs a failed user info request under the tag "UserPresenter". When the presenter's view is a
 * withdrawal screen, it also shows the fixed network error there.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.DrawingsContractView;
import com.dalsalor.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed user info request: logged; a withdrawal screen also shows a network error.
 */
public final class UserInfoErrorConsumer implements Consumer<Throwable> {

    public final BasePresenter presenter;

    /**
     * With no presenter, a failure is only logged.
     */
    public UserInfoErrorConsumer() {
        this(null);
    }

    public UserInfoErrorConsumer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.e("UserPresenter", throwable.getMessage());
        // A null view fails the instanceof test, so a detached screen gets the log line only.
        if (presenter != null && presenter.mRootView instanceof DrawingsContractView) {
            ((DrawingsContractView) presenter.mRootView).showStatusError("网络异常");
        }
    }
}
