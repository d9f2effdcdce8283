package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * The platform account chosen in the verify popup: code 1001 logs out; any other reply goes to
 * showRebateAccount with type 0, the auto-binding popup of account and password.
 */
public final class PlatformInfoConsumer implements Consumer<GetRebateAccountResult> {

    public final MainPresenter presenter;

    public PlatformInfoConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(GetRebateAccountResult result) throws Exception {
        if (result.getCode() == 1001) {
            ((MainActivity) presenter.mRootView).onLoginInvalid();
        } else {
            presenter.mRootView.showRebateAccount(result, 0);
        }
    }
}
