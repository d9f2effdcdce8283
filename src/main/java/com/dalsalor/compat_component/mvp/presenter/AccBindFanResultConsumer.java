package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.ui.activity.AccBindFanActivity;

import io.reactivex.functions.Consumer;

/**
 * The server answered the fan account unbind: its message is toasted and the user info reloaded,
 * whatever the code (so a failed unbind reloads too).
 */
public final class AccBindFanResultConsumer implements Consumer<BaseResult> {

    public final AccBindFanPresenter presenter;
    public final AccBindFanActivity activity;

    public AccBindFanResultConsumer(AccBindFanPresenter presenter, AccBindFanActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        ToastUtils.showToast(activity, result.getMessage());
        presenter.loadUserInfo();
    }
}
