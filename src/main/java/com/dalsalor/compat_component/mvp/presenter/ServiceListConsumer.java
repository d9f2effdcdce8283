package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.UserServiceResult;
import com.dalsalor.compat_component.mvp.ui.activity.ServiceActivity;

import io.reactivex.functions.Consumer;

/**
 * Reply to the customer service request: code 0 with data shows the service entries, 1001 is an
 * expired login, and anything else shows the server's message.
 */
public final class ServiceListConsumer implements Consumer<Object> {
    public final ServicePresenter presenter;

    public ServiceListConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        UserServiceResult result = (UserServiceResult) o;
        if (presenter.mRootView == null || result == null) {
            return;
        }
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                presenter.mRootView.showService(result.getData());
            } else {
                presenter.mRootView.showMessage(result.getMsg());
            }
        } else if (result.getCode() == 1001) {
            ((ServiceActivity) presenter.mRootView).onLoginExpired();
        } else {
            presenter.mRootView.showMessage(result.getMsg());
        }
    }
}
