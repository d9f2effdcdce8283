package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.ui.activity.VipWebActivity;

import io.reactivex.functions.Consumer;

/**
 * Reply to binding the offered fan accounts: the server message is shown whatever the code, then
 * the page reloads.
 */
public final class VipWebBindSuccessConsumer implements Consumer<Object> {
    public final VipWebPresenter presenter;
    public final VipWebActivity activity;

    public VipWebBindSuccessConsumer(VipWebPresenter presenter, VipWebActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        BaseResult result = (BaseResult) o;
        ToastUtils.showToast(activity, result.getMessage());
        if (presenter.mRootView != null) {
            presenter.mRootView.showEmpty();
        }
    }
}
